/*
 * Rotates a list of texts through a ColorTextSwitcher on the main thread. start sets the running
 * flag, launches the loop and sets both animation durations. stop clears the flag, and the loop
 * exits at its next check.
 */
package app.ui.image2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import solveDex.ColorTextSwitcher

class TickerText(private val switcher: ColorTextSwitcher?, private val texts: List<CharSequence>) {
    private var displayDuration = 3500L
    private var animDuration = 500L
    private var index = 0
    private var running = false

    // Cycles through the texts, wrapping to the first, until stopped.
    fun launchTicker() {
        CoroutineScope(Dispatchers.Main).launch {
            while (running && isActive) {
                // The index advances before the text is set, so with three texts the first one
                // shown is index 1, and then 2, 0, 1. With a single text the index stays 0.
                if (index < texts.size - 1) {
                    index++
                } else {
                    index = 0
                }
                switcher?.setText(texts[index])
                // Each pass waits for the animation plus the display time, which is 4000 ms with
                // the defaults.
                delay(animDuration + displayDuration)
            }
        }
    }

    fun start() {
        if (texts.size == 0) {
            throw IndexOutOfBoundsException("")
        }
        running = true
        launchTicker()
        switcher?.inAnimation?.duration = animDuration
        switcher?.outAnimation?.duration = animDuration
    }

    fun stop() {
        running = false
    }
}
