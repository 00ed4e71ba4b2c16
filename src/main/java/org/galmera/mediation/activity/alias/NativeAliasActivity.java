package org.galmera.mediation.activity.alias;

import org.galmera.mediation.activity.InlandNatActivity;

public class NativeAliasActivity extends InlandNatActivity {

}
