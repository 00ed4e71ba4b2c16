/*
 * Exposes an OUID provider through static calls that share OuidState flags: init must run first
 * and records the provider's initialize result as support, and the other calls throw until then.
 */
package app.ouid;

import android.content.Context;

import openid.aidl.Ouid;
import openid.aidl.OuidState;

public class OuidFacade {

	public static String getOuid(Context context){
		if(!OuidState.initialized)throw new RuntimeException("SDK Need Init First!");
		return Ouid.Holder.provider.getValue(context.getApplicationContext(), "OUID");
	}

	public static boolean isSupported(){
		if(!OuidState.initialized)throw new RuntimeException("SDK Need Init First!");
		return OuidState.supported;
	}

	public static void init(Context context) {
		OuidState.supported=Ouid.Holder.provider.initialize(context.getApplicationContext());
		// Set even when support is false, so later calls stop throwing and isSupported reports
		// false.
		OuidState.initialized=true;
	}
}
