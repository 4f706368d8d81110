package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.def.EntityDef;

import java.util.Collection;

/**
 * Proporciona métodos para acceder al entiy actual o a otros entities
 *
 */
public interface IEntity {

	/**
	 * obtiene el entity actual
	 *
	 * @return
	 * @throws BusClassException
	 */
	public Entity getCurrentEntity() throws BusClassException;

	/**
	 * Obtiene un entity especificado
	 *
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntity(String prefix, Double number, String sufix)	throws BusClassException;
	/**
	 * readWriteMode selects whether the entity may be modified.
	 */
	public Entity getEntity(String prefix, Double number, String sufix, boolean readWriteMode) throws BusClassException;
	/**
	 * Obtiene un entity especificado
	 *
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntity(String prefix, Integer number, String sufix)
			throws BusClassException;
	/**
	 * Obtiene un entity especificado
	 *
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntity(String prefix, Integer number, String sufix, boolean readWriteMode)
			throws BusClassException;

	/**
	 * Gets an Entity from the provided entity Name, prefix number and postfix
	 * @param entityName
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntity(String entityName, String prefix, Integer number, String sufix)
			throws BusClassException;
	
	/**
	 * Gets an Entity from the provided entity Name, prefix number and postfix in Read Only Mode.
	 * @param entityName
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntityReadOnly(String entityName, String prefix, Integer number, String sufix)
			throws BusClassException;	
	
	/**
	 * Gets an Entity from the provided entity Name, prefix number and postfix
	 * @param entityName
	 * @param prefix
	 * @param number
	 * @param sufix
	 * @return
	 * @throws BusClassException
	 */
	public Entity getEntity(String entityName, String prefix,
			Integer number, String sufix, boolean readWriteMode)
			throws BusClassException;

	/**
	 * readOnly selects the access mode. The four-argument overload has no flag.
	 */
	public  Entity  getEntityReadOnly(String entityName,String prefix, Integer number, String sufix,	boolean readOnly) throws BusClassException;
	/**
	 * Obtiene los entities que satisfacen el filtro para la configuracion de entity especificada
	 *
	 * @param entityName
	 * @param filters - PropertyFilter
	 * @return entities encontrados
	 * @throws BusClassException
	 */
	public Collection findEntities(String entityName, Collection filters)
			throws BusClassException;


	/**
	 * Creates an entity of the named type. EntityFactory.createEntity passes the wrapper's entity
	 * name here.
	 */
	public Entity createEntity(String entityName) throws BusClassException;

	/**
	 * Same as createEntity(String), but with the given identifier.
	 */
	public Entity createEntity(String entityName, Identifier identifier) throws BusClassException;

	/**
	 * Definition of the named entity type, not an instance.
	 */
	public EntityDef getEntityDef(final String entityName) throws BusClassException;
}
