package com.quanovik.bsgjj.ui.dk;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class DkssresultActivity extends BaseActivity implements Constant {
}
