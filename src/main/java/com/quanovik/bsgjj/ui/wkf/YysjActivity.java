package com.quanovik.bsgjj.ui.wkf;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class YysjActivity extends BaseActivity implements Constant {
}
