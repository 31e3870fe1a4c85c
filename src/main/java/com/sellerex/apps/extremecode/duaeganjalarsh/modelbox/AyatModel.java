/*
 * Holds one drawable resource id that never changes after construction; AyatAdapter binds it to a
 * row's ImageView.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.modelbox;

/**
 * One page of the reader: the drawable id of its image.
 */
public class AyatModel {
    private int ayatImage;

    public AyatModel(int ayatImage) {
        this.ayatImage = ayatImage;
    }

    public int getAyatImage() {
        return ayatImage;
    }
}
