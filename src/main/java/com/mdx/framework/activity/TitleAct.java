package com.mdx.framework.activity;

/** Screen host with a title bar. */
public class TitleAct extends MActivityActionbar {
}
