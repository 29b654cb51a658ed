package com.talvevo.carsaleassistant.ui.widget.wheel;

/**
 * Told once a gallery's scrolling has settled on a row.
 */
public interface GalleryScrollEndListener {

	/**
	 * @param galleryView the gallery, whose getSelectedItemPosition() is now the settled row
	 */
	void onGalleryScrollEnd(TosGallery galleryView);
}
