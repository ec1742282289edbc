package com.zenderia.app.write.menu.ai.type

/**
 * The kind of file an AI write form asks for (WriteFormData.fileType). No file of the tree names
 * its kinds or reads the field, so it has none; a saved form's value reads back as null.
 */
enum class AiWriteType
