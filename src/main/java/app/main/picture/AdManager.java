package app.main.picture;

import app.picture.engine.IPictureSelectorEngine;

// The application's picture selector engine.
public class AdManager implements IPictureSelectorEngine {
}
