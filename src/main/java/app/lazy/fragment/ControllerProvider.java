/*
 * Lets a caller get an AdPresenter from the implementing object.
 */
package app.lazy.fragment;

public interface ControllerProvider {
    AdPresenter getPresenter();
}
