package com.jalvovel.milady.feature.library.tools
