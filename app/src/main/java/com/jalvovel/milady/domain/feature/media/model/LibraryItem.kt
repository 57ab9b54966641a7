/*
 * Pairs a Media record with the CardView showing it.
 */
package com.jalvovel.milady.domain.feature.media.model

import androidx.cardview.widget.CardView

/**
 * Not a data class, so equality is by reference.
 */
class LibraryItem(
    val media: Media,
    val cardView: CardView
)
