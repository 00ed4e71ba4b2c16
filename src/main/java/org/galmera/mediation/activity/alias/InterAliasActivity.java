package org.galmera.mediation.activity.alias;

import org.galmera.mediation.activity.InlandInterActivity;

/**
 * 全屏广告占位 ACTIVITY
 */
public class InterAliasActivity extends InlandInterActivity {

}
