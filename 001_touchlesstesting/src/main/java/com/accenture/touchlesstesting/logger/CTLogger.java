package com.accenture.touchlesstesting.logger;

/**
 * Logger of the generated Citrus modules. The generated Impl classes import it; they log through
 * slf4j, so it has no members yet.
 */
public class CTLogger {

}
