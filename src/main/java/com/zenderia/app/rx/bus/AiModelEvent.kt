/*
 * Immutable event payload holding one selected AiModelItem.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.write.menu.ai.type.AiModelItem

class AiModelEvent(val selectedModel: AiModelItem)
