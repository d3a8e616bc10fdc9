/*
 * Callbacks for adding an image or for deleting a given Image.
 */
package com.lanlania.app.feature.member.faq;

public interface SelectImageListener {
    void onAddImageClick();

    void onDeleteImageClick(Image image);
}
