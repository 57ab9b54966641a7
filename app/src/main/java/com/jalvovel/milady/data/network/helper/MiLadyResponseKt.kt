package com.jalvovel.milady.data.network.helper
