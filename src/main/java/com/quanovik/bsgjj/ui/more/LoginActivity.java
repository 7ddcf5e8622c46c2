package com.quanovik.bsgjj.ui.more;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class LoginActivity extends BaseActivity implements Constant {
}
