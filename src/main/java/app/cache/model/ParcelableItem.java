package app.cache.model;

/** The answer of a WeChat authorisation request (see {@link TaskManager}). */
public class ParcelableItem {
}
