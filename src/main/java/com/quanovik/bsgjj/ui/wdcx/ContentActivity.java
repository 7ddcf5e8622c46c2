package com.quanovik.bsgjj.ui.wdcx;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class ContentActivity extends BaseActivity implements Constant {
}
