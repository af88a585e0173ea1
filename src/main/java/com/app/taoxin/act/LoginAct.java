package com.app.taoxin.act;

import com.mdx.framework.activity.NoTitleAct;

/** Host of the login screen (FraLogin, which shows its own head bar), opened by LoginHelper.openLogin. */
public class LoginAct extends NoTitleAct {
}
