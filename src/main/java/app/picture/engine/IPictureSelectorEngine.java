package app.picture.engine;

// What the application hands out as its picture selector engine.
public interface IPictureSelectorEngine {
}
