/*
 * Checks that generateIntegrationXML, given a null operation map, still writes a complete Spring
 * Integration file. The file holds a payload router and the Impl bean, but no mappings, service
 * activators or properties.
 */
package com.accenture.touchlesstesting.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntegrationFilesGeneratorTest {

	@Rule
	public TemporaryFolder moduleFolder = new TemporaryFolder();

	@Test
	public void aNullMapGivesARouterWithoutMappingsOrActivators() throws Exception {
		moduleFolder.newFolder("src", "main", "resources", "com", "accenture", "citrus", "shop");
		IntegrationFilesGenerator integrationFilesGenerator = new IntegrationFilesGenerator();
		// The xml name gives the file, shop.xml, written under the package folder created above.
		integrationFilesGenerator.setXmlName("shop");

		// Null stands for no operations. The call must not throw and must still write the file.
		integrationFilesGenerator.generateIntegrationXML(moduleFolder.getRoot().getPath(), "Shop", null);

		String xml = FileUtils.readFileToString(
				new File(moduleFolder.getRoot(), "src/main/resources/com/accenture/citrus/shop/shop.xml"),
				StandardCharsets.UTF_8);
		assertTrue(xml.contains("<int:payload-type-router input-channel=\"shopInboundChannel\""));
		assertTrue(xml.contains("<bean id=\"shop\" class=\"com.accenture.citrus.shop.ShopImpl\"/>"));
		// Ending with </beans> shows the file is written through to its end even without
		// operations.
		assertTrue(xml.trim().endsWith("</beans>"));
		assertFalse(xml.contains("<int:mapping"));
		assertFalse(xml.contains("<int:service-activator"));
		assertFalse(xml.contains("<prop key="));
	}
}
