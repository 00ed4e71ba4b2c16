// Stand-in for AndroidAutoSize's CustomAdapt interface (me.jessyan.autosize), which Maven Central does not serve.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
