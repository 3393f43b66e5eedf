/*
 * Carries the picked photo entries from the picker to whatever receives the event, in one mutable
 * list field.
 */
package com.albelio.cloudmp.bean;

import java.util.ArrayList;

/**
 * Event posted when the photo picker returns the chosen pictures.
 */
public class ImageAddEvent {

    public ArrayList<String> selectedPhotos;

    public ImageAddEvent() {
    }

    /**
     * Stores the given list itself, so later changes to that list show through getSelectedPhotos.
     */
    public ImageAddEvent(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    public ArrayList<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setSelectedPhotos(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }
}
