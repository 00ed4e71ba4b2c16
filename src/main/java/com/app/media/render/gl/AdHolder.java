/*
 * Runs a chain of Photo filters ahead of the base shader pass: each frame id goes through every
 * filter in insertion order, and the result is handed to the superclass. add puts a filter in both
 * photos and pending. Pending filters are created and sized lazily on the next frame, using the
 * holder's current width and height. create and onSizeChanged act on the whole list. init must run
 * before add, since it allocates both vectors.
 */
package com.app.media.render.gl;

import android.content.res.Resources;

import java.util.Vector;

public class AdHolder extends BaseShader {
    public Vector<Photo> photos;
    // Filters added but not yet created and sized
    public Vector<Photo> pending;

    public AdHolder(Resources resources) {
        super(resources);
    }

    @Override
    public void init() {
        super.init();
        photos = new Vector<>();
        pending = new Vector<>();
    }


    @Override
    public synchronized void create() {
        super.create();
        for (Photo photo : photos) {
            photo.create();
        }
        pending.clear();
    }

    public synchronized void add(Photo photo) {
        photos.add(photo);
        pending.add(photo);
    }

    @Override
    public synchronized void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        for (Photo photo : photos) {
            photo.resize(width, height);
        }
    }

    @Override
    public void processFrame(int frame) {
        // Filters added since the last create or flush are set up here, using the inherited width
        // and height, before they are first used.
        if (pending.size() > 0) {
            flush(width, height);
        }
        for (int i = 0; i < photos.size(); i++) {
            // Each filter's output is the next one's input: with filters A, B and C, the frame
            // becomes C(B(A(frame))) before the base pass.
            frame = photos.get(i).process(frame);
        }
        super.processFrame(frame);
    }

    @Override
    public int process(int frame) {
        // Same chaining as processFrame, but the base pass result is returned rather than
        // consumed.
        if (pending.size() > 0) {
            flush(width, height);
        }
        for (int i = 0; i < photos.size(); i++) {
            frame = photos.get(i).process(frame);
        }
        return super.process(frame);
    }

    public final synchronized void flush(int width, int height) {
        Photo photo;
        for (Photo temp : pending) {
            photo = temp;
            photo.create();
            photo.resize(width, height);
        }
        // Emptied after the loop so each pending filter is created and sized only once.
        pending.removeAllElements();
    }
}
