/*
 * Emits, into a generated bean class, the code that maps the bean to and from a flat Object[] for
 * the javax.microedition.xml.rpc runtime. The generated code is a populateTypeMap method
 * describing the bean as a ComplexType, serialize and deserialize methods, per-type array helpers,
 * and float/double parse helpers. writeFileBody gathers the element declarations of the bean and
 * each extension base into typeElements, base-most first, then calls the generators in a fixed
 * order. doSerialize must run before doArrayMethods, because it records the array-typed elements
 * that doArrayMethods turns into helpers. Each generator builds a key from the writer's toString
 * and skips its output when Helper already records that key.
 */
package com.ibm.wstkme.generators;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.utils.JavaUtils;
import org.apache.axis.wsdl.symbolTable.ElementDecl;
import org.apache.axis.wsdl.symbolTable.SchemaUtils;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBeanHelperWriter;
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * Replaces the Axis bean helper's file body with JSR 172 style output; the constructor passes
 * every argument to the superclass and also keeps its own references for the generators below.
 */
public class JAXRPCBeanHelperWriter extends JavaBeanHelperWriter {
	/**
	 * ElementDecl entries declared by this bean only, not by its bases; populateTypeMap and the
	 * float/double scan look only at these.
	 */
	private Vector elements;

	private TypeEntry beanType;

	/**
	 * Non-null when the bean extends another type; here its only effect is the banner written into
	 * populateTypeMap.
	 */
	private TypeEntry baseClassType;

	/**
	 * Owning type writer, used only for its symbol table when resolving extension bases;
	 * writeFileBody shadows this name with a local variable.
	 */
	private JAXRPCTypeWriter parent;

	/**
	 * Array-typed ElementDecls that doSerialize found among the bean's own elements; it can hold
	 * the same type more than once, and doArrayMethods removes repeats.
	 */
	private List arrayTypes = new ArrayList();

	/**
	 * One Vector of ElementDecl per level of the type hierarchy, base-most at index 0 and this
	 * bean's own elements last; serialize and deserialize both walk it in this order.
	 */
	private List typeElements = new ArrayList();

	/**
	 * Expression templates keyed by stub data type name; toResult replaces the '%' with the
	 * expression that reads the value from the deserialized Object[].
	 */
	static Map resultMappings = null;

	/**
	 * Primitive type name to wrapper class name, used by toObjectReference to box a getter result
	 * so it can go into an Object[].
	 */
	static Map objectReferenceMappings = null;

	static {
		if (resultMappings == null) {
			resultMappings = new HashMap();
			resultMappings.put("boolean", "((Boolean)%).booleanValue()");
			resultMappings.put("boolean[]", "(boolean[])%");
			resultMappings.put("int", "((Integer)%).intValue()");
			resultMappings.put("int[]", "(int[])%");
			resultMappings.put("byte", "((Byte)%).byteValue()");
			resultMappings.put("byte[]", "(byte[])%");
			resultMappings.put("short", "((Short)%).shortValue()");
			resultMappings.put("short[]", "(short[])%");
			resultMappings.put("long", "((Long)%).longValue()");
			resultMappings.put("long[]", "(long[])%");
			// Float and double values are read through generated parseTo... methods instead of a
			// cast; doFloatDoubleMethods emits those methods when an element needs them.
			resultMappings.put("float", "parseToFloat( % )");
			resultMappings.put("float[]", "parseToFloatArray( % )");
			resultMappings.put("double", "parseToDouble( % )");
			resultMappings.put("double[]", "parseToDoubleArray( % )");
			resultMappings.put("java.lang.String", "(String)%");
			resultMappings.put("java.lang.String[]", "(String[])%");
			resultMappings.put("java.lang.Integer", "(Integer)%");
			resultMappings.put("java.lang.Integer[]", "(Integer[])%");
			resultMappings.put("java.lang.Byte", "(Byte)%");
			resultMappings.put("java.lang.Byte[]", "(Byte[])%");
			resultMappings.put("java.lang.Short", "(Short)%");
			resultMappings.put("java.lang.Short[]", "(Short[])%");
			resultMappings.put("java.lang.Long", "(Long)%");
			resultMappings.put("java.lang.Long[]", "(Long[])%");
			resultMappings.put("java.lang.Float", "parseToFloatObject( % )");
			// The object-array forms cast the value to Object[] before passing it to the generated
			// parse method.
			resultMappings.put("java.lang.Float[]",
					"parseToFloatObjectArray( (Object[])% )");
			resultMappings.put("java.lang.Double", "parseToDoubleObject( % )");
			resultMappings.put("java.lang.Double[]",
					"parseToDoubleObjectArray( (Object[])% )");
			resultMappings.put("java.lang.Boolean", "(Boolean)%");
			resultMappings.put("java.lang.Boolean[]", "(Boolean[])%");
			resultMappings.put("javax.xml.namespace.QName",
					"(javax.xml.namespace.QName)%");
			resultMappings.put("javax.xml.namespace.QName[]",
					"(javax.xml.namespace.QName[])%");
		}
		if (objectReferenceMappings == null) {
			objectReferenceMappings = new HashMap();
			objectReferenceMappings.put("int", "Integer");
			objectReferenceMappings.put("boolean", "Boolean");
			objectReferenceMappings.put("byte", "Byte");
			objectReferenceMappings.put("short", "Short");
			objectReferenceMappings.put("long", "Long");
			objectReferenceMappings.put("float", "Float");
			objectReferenceMappings.put("double", "Double");
		}
	}

	public JAXRPCBeanHelperWriter(Emitter emitter, TypeEntry type,
			Vector elements, TypeEntry extendType, Vector indexedProps,
			JAXRPCTypeWriter parent) {
		super(emitter, type, elements, extendType, indexedProps);
		this.elements = elements;
		this.beanType = type;
		this.parent = parent;
		this.baseClassType = extendType;
	}

	protected void writeFileBody(PrintWriter pw) {
		// The bean's own elements go in first; each base found by the loop is then inserted at
		// index 0 ahead of them.
		typeElements.add(elements);
		// This local parent is a TypeEntry and hides the field, so the symbol table must be
		// reached through this.parent.
		TypeEntry parent = SchemaUtils.getComplexElementExtensionBase(this.type
				.getNode(), this.parent.getSymbolTable());

		// base type elements are inserted ahead of the derived ones
		while (parent != null) {
			// For C extends B extends A, writing C leaves typeElements as [A's elements, B's
			// elements, C's elements].
			typeElements.add(0, SchemaUtils.getContainedElementDeclarations(
					parent.getNode(), this.parent.getSymbolTable()));
			parent = SchemaUtils
					.getComplexElementExtensionBase(parent.getNode(), this.parent
							.getSymbolTable());
		}

		try {
			// Types marked as faults get none of these methods. The call order matters:
			// doSerialize fills arrayTypes before doArrayMethods reads it.
			if (((SymTabEntry) this.beanType)
					.getDynamicVar(JavaGeneratorFactory.COMPLEX_TYPE_FAULT) == null) {
				doPopulateTypeMap(pw);
				doSerialize(pw);
				doDeserialize(pw);
				doArrayMethods(pw);
				doFloatDoubleMethods(pw);
			}
		} catch (Throwable t) {
			// Any failure is printed and the body stays as far as it was written; nothing is
			// rethrown to the caller.
			t.printStackTrace(System.err);
		}
	}

	/**
	 * Writes a static populateTypeMap(QName, Hashtable) that builds a ComplexType with one Element
	 * per own element, caches it in the map under the bean's name and returns it.
	 */
	protected void doPopulateTypeMap(PrintWriter pw) {
		try {

			QName typeQName = ((SymTabEntry) this.beanType).getQName();
			// Dots become underscores, e.g. "com.acme.Order" gives "com_acme_Order", which serves
			// both as the map key string and as the local variable name in the generated code.
			String javaType = ((SymTabEntry) this.beanType).getName().replace(
					'.', '_');

			String varName = javaType;
			int numElems = elements.size();

			String key = pw.toString()
					+ ":populateTypeMap: javax.xml.namespace.QName:java.util.Hashtable";

			// The key includes pw.toString(), so the check is per output writer; when Helper
			// already records it, nothing is written.
			if (Helper.alreadyGenerated(key)) {
				return;
			}
			Helper.methodGenerated(key);

			pw
					.println("   public static javax.microedition.xml.rpc.Type populateTypeMap( javax.xml.namespace.QName targetName, java.util.Hashtable typeMap )");
			pw.println("   {");
			// The generated method creates its own map when the caller passes null.
			pw.println("      if (typeMap == null) {");
			pw.println("         typeMap = new java.util.Hashtable();");
			pw.println("      }");

			pw.println();
			pw
					.println("      String complexTypeName = \"" + javaType
							+ "\";");
			pw.println();

			// A base type is not described in the map; the generated code only gets a banner
			// saying extension is not supported.
			if (this.baseClassType != null) {
				pw
						.println("/************************************************************/");
				pw
						.println("/************************************************************/");
				pw
						.println("/************************************************************/");
				pw
						.println("/          Extensible Type Mapping not supported             /");
				pw
						.println("/************************************************************/");
				pw
						.println("/************************************************************/");
				pw
						.println("/************************************************************/");
			}

			// The generated cache check returns any ComplexType already stored under this name, so
			// repeated calls share one instance.
			pw.println("      if (typeMap.containsKey( complexTypeName )) {");
			pw
					.println("         return (javax.microedition.xml.rpc.Type)typeMap.get( complexTypeName ); ");
			pw.println("      }");
			pw.println();

			pw.println("      javax.microedition.xml.rpc.ComplexType " + varName
					+ " = new javax.microedition.xml.rpc.ComplexType();");
			// The Element array is sized to the bean's own elements only, matching the loop below.
			pw.println("      " + varName
					+ ".elements = new javax.microedition.xml.rpc.Element["
					+ numElems + "];");

			for (int count = 0; count < numElems; count++) {
				ElementDecl elem = (ElementDecl) elements.get(count);

				QName name = elem.getName();
				TypeEntry type = elem.getType();
				String typeStr = ((SymTabEntry) type).getName();
				boolean isOptional = Helper.isComplexCase(type);

				// Helper turns each element into a statement that fills slot count of the elements
				// array; isComplexCase is passed as its last flag.
				pw.println(Helper.typeEntryToElement(type, name, varName
						+ ".elements", elem.getMinOccursIs0(), count, false,
						isOptional));
			}
			// The ComplexType is stored in the map only after all its Elements are set.
			pw.println("      typeMap.put(complexTypeName, " + varName
					+ ");");
			pw.println("      return " + varName + ";");
			pw.println("   }");
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
	}

	/**
	 * Writes serialize(), which returns an Object[] holding one entry per element across the whole
	 * hierarchy, base elements first.
	 */
	protected void doSerialize(PrintWriter pw) {
		Object exceptionTypes = null;
		int numElems = 0;

		for (int i = 0; i < typeElements.size(); i++) {
			Vector v = (Vector) typeElements.get(i);
			numElems += v.size();
		}

		String key = pw.toString() + ":serialize:";

		if (Helper.alreadyGenerated(key)) {
			return;
		}
		Helper.methodGenerated(key);

		pw.println();

		// The generated flag makes a re-entered serialize throw JAXRPCException, which stops
		// endless recursion through circular references; it is cleared after the array is built.
		pw.println("   private boolean recursionCheck = false;");
		pw
				.println("   public Object serialize() throws javax.xml.rpc.JAXRPCException");
		pw.println("   {");
		pw.println("      if (recursionCheck) {");
		pw
				.println("         throw new javax.xml.rpc.JAXRPCException( \"An instance of \" + getClass().getName() + \" exists in a circular reference.  Serialization of this instance will fail.\" );");
		pw.println("      } else {");
		pw.println("         recursionCheck = true;");
		pw.println("      }");
		pw.println("      Object[] objs = new Object[] {");

		// The separator follows every entry, including the last, which Java array initializers
		// accept.
		String seperator = ",";
		boolean firstElement = true;
		boolean startQuery = false;

		for (int i = 0; i < typeElements.size(); i++) {
			// isMore is false only for the last vector, the bean's own elements.
			boolean isMore = (i < typeElements.size() - 1);

			Vector v = (Vector) typeElements.get(i);

			int numElemsInVector = v.size();

			for (int ia = 0; ia < numElemsInVector; ia++) {
				ElementDecl elem = (ElementDecl) v.get(ia);

				QName name = elem.getName();
				TypeEntry type = elem.getType();
				String typeStr = ((SymTabEntry) type).getName();

				if (Helper.isPredefinedType(type)) {
					boolean complexCase = Helper.isComplexCase(type);

					// In the complex case the value is wrapped in a one-element Object[]; toResult
					// reads it back at index [0].
					if (complexCase) {
						pw.println("          new Object [] {"
								+ toObjectReference(elem) + " } " + seperator);
					} else {
						pw.println("          " + toObjectReference(elem)
								+ seperator);
					}
				} else {
					// Simple non-predefined types, such as enumerations, get only a banner and add
					// no entry to the array.
					if (type.isSimpleType()) {
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/          Enumerated Types are not supported                /");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
					} else {
						String dims = type.getDimensions();
						String localName = toLocalVar(name);
						String getMethod = "get"
								+ Utils.capitalizeFirstChar(localName) + "()";

						// A non-array nested bean is written as its own serialize() result, or
						// null when the getter returns null.
						if ((dims == null) || (dims.length() == 0)) {
							pw
									.println("          ("
											+ getMethod
											+ " != null ? "
											+ getMethod
											+ ".serialize()  : null)"
											+ seperator);
						} else {
							// An array calls the generated serialize(T[]) overload that
							// doArraySerializer writes.
							pw.println("          serialize( " + getMethod
									+ " )" + seperator);

							// Only array elements declared by the bean itself are recorded for
							// helper generation; those from base levels are not.
							if (!isMore) {
								// if this vector of elements is the last one
								// and the element is an array
								this.arrayTypes.add(elem);
							}
						}
					}
				}
			}
		}

		pw.println("      };");
		pw.println("      recursionCheck = false;");
		pw.println("      return (Object)objs;");
		pw.println("\t}");
		pw.println();
	}

	/**
	 * Writes deserialize(Object), which reads the Object[] from serialize back through the
	 * setters, in the same order as serialize.
	 */
	protected void doDeserialize(PrintWriter pw) {
		Object exceptionTypes = null;
		int numElems = 0;

		for (int i = 0; i < typeElements.size(); i++) {
			Vector v = (Vector) typeElements.get(i);
			numElems += v.size();
		}

		String key = pw.toString() + ":deserialize:Object";

		if (Helper.alreadyGenerated(key)) {
			return;
		}
		Helper.methodGenerated(key);

		pw.println();
		pw.println("   public void deserialize( Object value )");
		pw.println("   {");
		pw.println("      Object[] values = (Object[])value;");
		// numElems counts elements over all levels; a null input or one of any other length leaves
		// the bean unchanged.
		pw
				.println("      if ((values != null) && (values.length == "
						+ numElems + ")) {");

		Vector v = null;
		int counting = 0;

		for (int i = 0; i < typeElements.size(); i++) {
			v = (Vector) typeElements.get(i);

			int numElemsInVector = v.size();

			for (int ia = 0; ia < numElemsInVector; ia++) {
				// theCount runs across all vectors, so the third element of the second level
				// follows straight after the first level's last index.
				int theCount = counting++;

				ElementDecl elem = (ElementDecl) v.get(ia);

				QName name = elem.getName();
				TypeEntry type = elem.getType();
				String typeStr = type.getBaseType();

				// For an element named "orderId" this gives "setOrderId( ".
				String invocation = "set"
						+ Utils.capitalizeFirstChar(toLocalVar(name)) + "( ";
				if (Helper.isPredefinedType(type)) {
					boolean complexCase = Helper.isComplexCase(type);

					// Predefined types are unboxed or cast by the expression that toResult builds
					// from resultMappings.
					pw
							.println("         " + invocation
									+ toResult(elem, theCount, complexCase)
									+ " );");
				} else {
					if (type.isSimpleType()) {
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/          Enumerated Types are not supported                /");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
						pw
								.println("/************************************************************/");
					} else {
						String dims = type.getDimensions();
						// A null slot is skipped, so the setter keeps its current value.
						pw.println("         if (values[" + theCount + "] != null) {");
						pw.println("            Object objs = (Object)values[ "
								+ theCount + " ];");
						if ((dims == null) || (dims.length() == 0)) {
							pw.println("            if (objs != null) {");
							// A nested bean is rebuilt by creating a fresh instance, letting it
							// deserialize its own slot, and passing it to the setter.
							pw.println("               "
									+ ((SymTabEntry) type).getName()
									+ " _tmp = new "
									+ ((SymTabEntry) type).getName() + "();");
							pw.println("               _tmp.deserialize( objs );");
							pw.println("               " + invocation
									+ "_tmp );");
							pw.println("            }");
						} else {
							// Arrays go through the method doArrayDeserializer writes, named by
							// Helper.getDeserializerMethodName for the type.
							pw.println("         " + invocation
									+ Helper.getDeserializerMethodName(type)
									+ "( objs ));");
						}
						pw.println("         }");
					}
				}
			}
		}

		pw.println("      }");

		pw.println("   }");
		pw.println();
	}

	/**
	 * methodNames drops repeated array types within this call; the Helper keys in the two
	 * generators also prevent output that is already recorded.
	 */
	protected void doArrayMethods(PrintWriter pw) {
		// one serializer/deserializer pair per distinct array type
		List methodNames = new ArrayList();
		Iterator iter = arrayTypes.iterator();

		while (iter.hasNext()) {
			ElementDecl elem = (ElementDecl) iter.next();
			String typeName = ((SymTabEntry) elem.getType()).getName();

			if (!methodNames.contains(typeName)) {
				methodNames.add(typeName);
				doArraySerializer(pw, elem);
				doArrayDeserializer(pw, elem);
			}
		}
	}

	protected void doArraySerializer(PrintWriter pw, ElementDecl elem) {
		// Keeps the text before the first '[', e.g. "com.x.Item[]" gives "com.x.Item"; the name
		// must contain '[', since indexOf returns -1 otherwise and substring would throw.
		String className2 = ((SymTabEntry) elem.getType()).getName().substring(
				0, ((SymTabEntry) elem.getType()).getName().indexOf('['));
		String key = pw.toString() + ":serialize:" + className2 + "[]";

		if (Helper.alreadyGenerated(key)) {
			return;
		}
		Helper.methodGenerated(key);

		pw.println();
		// In the generated method a null array returns null, and null slots stay null in the
		// result while every other slot holds that item's serialize() result.
		pw.println("   protected Object[] serialize( " + className2
				+ "[] obj ) throws javax.xml.rpc.JAXRPCException");
		pw.println("   {");
		pw.println("        Object[] data = null;");
		pw.println("        if (obj != null) {");
		pw.println("           data = new Object[ obj.length ];");
		pw
				.println("           for (int i = 0; i < obj.length; i++ ) {");
		pw.println("              if (obj[ i ] != null) {");
		pw.println("        \t      data[ i ] = obj[i].serialize();");
		pw.println("              }");
		pw.println("           }");
		pw.println("        }");
		pw.println("        return data;");
		pw.println("   }");
		pw.println();
	}

	protected void doArrayDeserializer(PrintWriter pw, ElementDecl elem) {
		String returnType = "Object";
		// The key uses the deserializer method name and its parameter type, the same name that
		// doDeserialize calls.
		String key = pw.toString() + ":"
				+ Helper.getDeserializerMethodName(elem.getType()) + ":"
				+ returnType;

		if (Helper.alreadyGenerated(key)) {
			return;
		}
		Helper.methodGenerated(key);

		// Element class used to size the new array and to create each item.
		String arrayType = ((SymTabEntry) elem.getType()).getName().substring(
				0, ((SymTabEntry) elem.getType()).getName().indexOf('['));
		pw.println();
		pw.println("   protected "
				+ ((SymTabEntry) elem.getType()).getName() + " "
				+ Helper.getDeserializerMethodName(elem.getType())
				+ "( " + returnType + " inputObjs )");
		pw.println("   {");

		pw.println("     \t" + ((SymTabEntry) elem.getType()).getName()
				+ " data = null;");
		pw.println("       Object [] values = (Object[])inputObjs;");
		pw.println("       if (values != null) {");
		// The generated result has the same length as the input; null input returns null and null
		// slots stay null.
		pw.println("     \t   data = new " + arrayType
				+ "[ values.length ];");
		pw
				.println("          for (int i = 0; i < values.length; i++ ) {");
		pw.println("             if (values[i] != null) {");
		pw.println("                Object objs = (Object)values[i];");
		pw.println("                if ((objs != null)) {");
		pw.println("        \t        data[ i ] = new " + arrayType + "();");
		pw.println("        \t        data[ i ].deserialize( objs );");
		pw.println("                }");
		pw.println("             }");
		pw.println("\t\t   }");

		pw.println("      }");
		pw.println("      return data;");
		pw.println("   }");
	}

	/**
	 * Scans the bean's own elements and emits only the float/double parse and convert helpers that
	 * the resultMappings templates for those elements call.
	 */
	protected void doFloatDoubleMethods(PrintWriter pw) {
		boolean useFloat = false;
		boolean useDouble = false;
		boolean useFloatArray = false;
		boolean useDoubleArray = false;
		boolean useFloatObjectArray = false;
		boolean useDoubleObjectArray = false;
		boolean useFloatObject = false;
		boolean useDoubleObject = false;
		Object exceptionTypes = null;
		int numElems = elements.size();

		for (int count = 0; count < numElems; count++) {
			ElementDecl elem = (ElementDecl) elements.get(count);

			QName name = elem.getName();
			TypeEntry type = elem.getType();
			if (Helper.isPredefinedType(type)) {
				// Each predefined type name is first mapped to its stub data type; wrapper types
				// are matched under both the short and the qualified name.
				String resultType = Helper.getJsr172StubDataType(((SymTabEntry) type)
						.getName());
				useFloat = useFloat || resultType.equals("float");
				useDouble = useDouble || resultType.equals("double");

				useFloatArray = useFloatArray || resultType.equals("float[]");
				useDoubleArray = useDoubleArray
						|| resultType.equals("double[]");

				useFloatObject = useFloatObject || resultType.equals("Float");
				useDoubleObject = useDoubleObject || resultType.equals("Double");

				useFloatObject = useFloatObject
						|| resultType.equals("java.lang.Float");
				useDoubleObject = useDoubleObject
						|| resultType.equals("java.lang.Double");

				useFloatObjectArray = useFloatObjectArray
						|| resultType.equals("Float[]");
				useDoubleObjectArray = useDoubleObjectArray
						|| resultType.equals("Double[]");

				useFloatObjectArray = useFloatObjectArray
						|| resultType.equals("java.lang.Float[]");
				useDoubleObjectArray = useDoubleObjectArray
						|| resultType.equals("java.lang.Double[]");
			}
		}

		// Scalar helpers are emitted when either the scalar or the array form is used; the array
		// helpers below are emitted only for array use.
		if (useFloat || useFloatArray) {
			Helper.doGenerateParseFloatDouble("float", "Float", pw);
			Helper.doGenerateConvertFloatDouble("float", pw, true);
		}
		if (useDouble || useDoubleArray) {
			Helper.doGenerateParseFloatDouble("double", "Double", pw);
			Helper.doGenerateConvertFloatDouble("double", pw, true);
		}
		if (useFloatObject || useFloatObjectArray) {
			Helper.doGenerateParseFloatDoubleObject("Float", pw);
			Helper.doGenerateConvertFloatDouble("Float", pw, false);
		}
		if (useDoubleObject || useDoubleObjectArray) {
			Helper.doGenerateParseFloatDoubleObject("Double", pw);
			Helper.doGenerateConvertFloatDouble("Double", pw, false);
		}

		if (useFloatArray) {
			Helper.doGenerateParseFloatDoubleArray("float", "Float", pw);
			Helper.doGenerateConvertFloatDoubleArray("float", pw, true);
		}
		if (useDoubleArray) {
			Helper.doGenerateParseFloatDoubleArray("double", "Double", pw);
			Helper.doGenerateConvertFloatDoubleArray("double", pw, true);
		}
		if (useFloatObjectArray) {
			Helper.doGenerateParseFloatDoubleObjectArray("Float", pw);
			Helper.doGenerateConvertFloatDoubleArray("Float", pw, false);
		}
		if (useDoubleObjectArray) {
			Helper.doGenerateParseFloatDoubleObjectArray("Double", pw);
			Helper.doGenerateConvertFloatDoubleArray("Double", pw, false);
		}
	}

	protected String toConstant(QName name) {
		// Turns the XML local name into a Java identifier and prefixes it with "__QNAME_".
		return "__QNAME_" + JavaUtils.xmlNameToJava(name.getLocalPart());
	}

	protected String toConstant(String name) {
		// Dots in the name become underscores after the "__QNAME_" prefix.
		return "__QNAME_" + name.replace('.', '_');
	}

	protected String toElemName(QName name) {
		return "__ELEM_" + toLocalVar(name);
	}

	protected String toLocalVar(QName name) {
		// Local part of the element name converted to a Java identifier, the stem of the generated
		// getter and setter names.
		return JavaUtils.xmlNameToJava(name.getLocalPart());
	}

	protected String getNewQName(QName name) {
		return Utils.getNewQName(name);
	}

	/**
	 * Builds the expression serialize puts into the Object[] for a predefined element: the getter
	 * call, either passed to a conversion method or boxed into its wrapper.
	 */
	protected String toObjectReference(ElementDecl elem) {
		Object exceptionTypes = null;

		QName name = elem.getName();
		TypeEntry type = elem.getType();
		String localVar = toLocalVar(name);

		// The "is" prefix is used only when the type name is exactly "boolean"; a Boolean wrapper
		// still uses "get".
		String fieldValue = (((SymTabEntry) type).getName().equals("boolean")) ? "is"
				: "get";
		String varValue = fieldValue + Utils.capitalizeFirstChar(localVar)
				+ "()";

		String varValue2 = varValue;
		String baseType = type.getBaseType();
		String type2 = Helper
				.getJsr172StubDataType(((SymTabEntry) type).getName());

		// A conversion method from Helper takes precedence over boxing.
		String conversionMethod = (String) Helper.conversionMappings.get(type2);

		String baseMappedType = Helper.getJsr172StubDataType(baseType);

		if (conversionMethod == null) {
			// Boxing looks at the base type; for an int element "count" with no conversion
			// mapping, the result is "new Integer( getCount() )".
			if (baseMappedType != null) {
				String objType = (String) objectReferenceMappings
						.get(baseMappedType);

				if (objType != null) {
					// wrap the primitive getter result in its object type
					varValue2 = "new " + objType + "( " + varValue + " )";
				}
			}
		} else {
			varValue2 = conversionMethod + "( " + varValue + " )";
		}

		// When neither applies, such as for a String, the plain getter call is returned.
		return varValue2;
	}

	/**
	 * Builds the argument expression deserialize passes to a setter, from the resultMappings
	 * template for the element's stub data type.
	 */
	protected String toResult(ElementDecl elem, int valueNum,
			boolean complexCase) {
		Object exceptionTypes = null;

		QName name = elem.getName();
		SymTabEntry type = (SymTabEntry) elem.getType();
		String localVar = toLocalVar(name);
		String resultType = Helper.getJsr172StubDataType(type.getName());

		String resultValue = (String) resultMappings.get(resultType);

		if (resultValue == null) {
			// A type with no template produces the literal null, so its setter receives null.
			resultValue = "null";
		}
		String varValue = "values[" + valueNum + "]";

		if (complexCase) {
			// In the complex case the value was wrapped in a one-element Object[] by serialize, so
			// the expression reads index [0].
			varValue = "((Object[])values[" + valueNum + "])[0]";
		}

		// replace the '%' placeholder with the value expression
		int index = resultValue.indexOf('%');

		// Only the first '%' is replaced; for type "int" at valueNum 2 the result is
		// "((Integer)values[2]).intValue()".
		if (index != -1) {
			resultValue = resultValue.substring(0, index) + varValue
					+ resultValue.substring(index + 1);
		}

		return resultValue;
	}
}
