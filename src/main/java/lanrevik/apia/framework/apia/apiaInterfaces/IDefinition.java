/*
 * Declares name-based lookups for platform definitions: classifications, queries, forms, tasks,
 * processes and attributes.
 */
package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.def.AttributeDef;
import com.dogma.busClass.object.def.ClasificationDef;
import com.dogma.busClass.object.def.FormDef;
import com.dogma.busClass.object.def.ProcessDef;
import com.dogma.busClass.object.def.QueryDef;
import com.dogma.busClass.object.def.TaskDef;

/**
 * 
 * Proporciona métodos para acceder a cualquier definicion
 * 
 */
public interface IDefinition {

	/**
	 * Every lookup takes only the definition's name as key and reports failure through
	 * BusClassException rather than a null-returning contract declared here.
	 */
	public ClasificationDef getClasification(String classificationName)	throws BusClassException;

	public QueryDef getQueryDef(String queryName) throws BusClassException;

	public FormDef getFormDef(String formName)throws BusClassException;

	public TaskDef getTaskDef(String taskName)throws BusClassException;

	public ProcessDef getProcessDef(String processName)throws BusClassException;

	public AttributeDef getAttributeDef(String attributeName) throws BusClassException;
	
	
	
}
