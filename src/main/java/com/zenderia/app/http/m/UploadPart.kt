package com.zenderia.app.http.m

import java.io.File

/** A file sent with a post under the given form name. */
class UploadPart(val name: String, val file: File)
