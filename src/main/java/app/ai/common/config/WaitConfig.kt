package app.ai.common.config

/** How long a new AI task runs before its result is first asked for, in milliseconds. */
fun defaultWaitMillis(): Long = 5000L
