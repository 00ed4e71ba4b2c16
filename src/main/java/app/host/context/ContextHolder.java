/*
 * Keeps one process-wide Context and an optional result callback in static fields that any caller
 * can read.
 */
package app.host.context;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Holds the application context and a result callback for global access.
 */
public class ContextHolder {

    public static Context context;
    public static Callback2 callback;
    /**
     * Overwrites any earlier callback, and accepts null.
     */
    public static void setCallback(Callback2 callbackOf){
        callback = callbackOf;
    }
    public static void setContext(Context contextOf){
        // Only the first non-null context sticks, and later calls are ignored.
        if(context!=null){
            return;
        }
        if(contextOf==null){
            return;
        }
        // Stores the given context itself when it reports no application context.
        if(contextOf.getApplicationContext()==null){
            context = contextOf;
        }else{
            context = contextOf.getApplicationContext();
        }

    }

    public static Context getContext(){
        return context;
    }

    @Nullable
    public static Callback2 getCallback() {
        return callback;
    }

    public interface Callback2{
        void onResult(int num, Bundle data);
    }
}
