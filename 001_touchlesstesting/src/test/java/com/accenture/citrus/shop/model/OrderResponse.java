package com.accenture.citrus.shop.model;

/**
 * Stands for a JAXB model class that generateCitrusTestXML loads by name.
 */
public class OrderResponse {
	/**
	 * Listed in the generated expected response as an empty element.
	 */
	protected boolean success;
}
