/*
 * Declares an empty, serializable activity whose behavior comes entirely from BaseActivity.
 */
package com.ixravel.bk.payment.views;

import com.ixravel.bk.base.BaseActivity;

import java.io.Serializable;

public class FawryActivity extends BaseActivity implements Serializable {
}
