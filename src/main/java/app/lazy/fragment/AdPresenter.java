package app.lazy.fragment;

public enum AdPresenter {
    DEFAULT, DISCOVER, SHOW, HIDE, FIRST, SECOND
}
