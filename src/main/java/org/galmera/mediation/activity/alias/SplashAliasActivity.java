package org.galmera.mediation.activity.alias;

import org.galmera.mediation.activity.InlandSplActivity;

public class SplashAliasActivity extends InlandSplActivity {

}
