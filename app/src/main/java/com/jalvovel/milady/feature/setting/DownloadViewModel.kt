/*
 * Declares an empty ViewModel with no state and no methods.
 */
package com.jalvovel.milady.feature.setting

import androidx.lifecycle.ViewModel

class DownloadViewModel : ViewModel() {

}
