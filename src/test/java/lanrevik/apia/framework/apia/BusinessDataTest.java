package lanrevik.apia.framework.apia;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.EntityType;

import org.junit.jupiter.api.Test;

class BusinessDataTest {

	static class Run extends ApiaBusinessClass {
		protected void executeClass() {
		}
	}

	@Test
	void businessClassReachesTheCurrentEntity() throws Exception {
		ApiaAbstractClass.define("BD_TYPE", new EntityType("BD_TYPE", new Attribute("NAME", "string")));
		Run run = new Run();
		run.currentEntity = run.createEntity("BD_TYPE");
		assertSame(run.currentEntity, BusinessData.getEntity().getCurrentEntity());
	}
}
