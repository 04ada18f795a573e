package context

/**
 * Base of the selectors that pick contexts (channels, articles) by a selector config: [props]
 * holds that config (include, exclude, channel, sort ...).
 */
open class ContextSelector(val props: Map<*, *>?)
