package config.model.slideshow

/** The saved slideshow setting: on or off, mode 2 plays in random order, interval in milliseconds. */
class SlideshowConfig {
    var enabled = false
    var mode = 0L
    var interval = 0L
}
