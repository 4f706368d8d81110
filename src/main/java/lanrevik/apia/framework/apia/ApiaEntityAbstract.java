/*
 * Base for typed wrappers over a platform Entity, mapping annotated Java fields to entity
 * attributes by reflection. The class-level @ApiaEntity gives the entity name, each field's
 * @ApiaEntityAttribute name selects the attribute, and the possible-value helpers go through that
 * lookup.
 */
package lanrevik.apia.framework.apia;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Status;

import java.util.Collection;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;

public abstract class ApiaEntityAbstract {
	/**
	 * Null after the no-argument constructor until the package-private setEntity runs; status,
	 * identifier and attribute methods dereference it, so they need it set first.
	 */
	private Entity apiaEntity;
	
	public Entity getApiaEntity() {
		return apiaEntity;
	}
	
	public String getApiaEntityName(){
		// The concrete subclass must carry @ApiaEntity, because getAnnotation returns null
		// otherwise.
		ApiaEntity apiaEntityAttribute = this.getClass().getAnnotation(ApiaEntity.class);
		return apiaEntityAttribute.name();
	}
	
	public void setPossibleValues(String fieldName, Collection possibleValues) throws BusClassException {
		 Attribute attribute = this.getAttributeFromField(fieldName);
		 attribute.setPossibleValues(possibleValues);
	}

	public Collection getPossibleValues(String fieldName) throws BusClassException {
		 Attribute attribute = this.getAttributeFromField(fieldName);
		 return attribute.getPossibleValues();
	}
	
	public Attribute getAttributeFromField(String fieldName) throws BusClassException {
		try {
			// getDeclaredField searches only fields declared by the runtime subclass, not
			// inherited ones; a field clientName annotated name "CLI_NAME" resolves to attribute
			// CLI_NAME.
			ApiaEntityAttribute apiaEntityFieldAttribute = this.getClass().getDeclaredField(fieldName).getAnnotation(ApiaEntityAttribute.class);
			if ( apiaEntityFieldAttribute == null ) {
				throw new BusClassException("The specified field not found: "+fieldName);
			}
			return apiaEntity.getAttribute(apiaEntityFieldAttribute.name());
		} catch (SecurityException e) {
			throw new BusClassException(e);
		} catch (NoSuchFieldException e) {
			throw new BusClassException(e);
		}
	}

	void setEntity(Entity entity) throws BusClassException {
		this.apiaEntity = entity;
	}

	public Status getStatus() throws BusClassException {
		return apiaEntity.getStatus();
	}

	public String getIdentifier() throws BusClassException {
		return apiaEntity.getIdentifier();
	}

	public Identifier getIdentifierObject() throws BusClassException {
		return apiaEntity.getIdentifierObject();
	}
	
	public ApiaEntityAbstract(){
		this.apiaEntity = null;
	}
	
	public ApiaEntityAbstract(Entity entity){
		this.apiaEntity = entity;
	}
	
}
