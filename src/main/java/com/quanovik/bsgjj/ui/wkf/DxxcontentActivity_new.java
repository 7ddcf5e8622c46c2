package com.quanovik.bsgjj.ui.wkf;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class DxxcontentActivity_new extends BaseActivity implements Constant {
}
