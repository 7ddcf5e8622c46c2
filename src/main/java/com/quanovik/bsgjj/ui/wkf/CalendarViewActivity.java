package com.quanovik.bsgjj.ui.wkf;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;

public class CalendarViewActivity extends BaseActivity implements Constant {
}
