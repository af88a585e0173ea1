package com.daltetia.psocial.frg;

import com.mdx.framework.activity.MFragment;

/**
 * Base of the forum board, search, label and reminder screens of this package.
 */
public abstract class BaseFrg extends MFragment {
}
