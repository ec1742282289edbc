package com.zenderia.app.dccon

/** The dccon package a comment's dccon belongs to; empty until the comment's dccon is resolved. */
class DcconPack
