package com.valsavo.genzart.network.dto.post.avatar
