/*
 * Top-level property that gives the Logs object under the name logger.
 */
package com.common.base.tools.utils

val logger: Logs get() = Logs
