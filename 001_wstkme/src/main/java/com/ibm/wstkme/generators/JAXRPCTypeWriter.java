/*
 * Chooses and configures the Axis writers that emit Java source for each WSDL schema type. Types
 * flagged as complex-type faults get a writer that emits a class extending java.lang.Exception
 * with a no-argument constructor and a String constructor. All other types get a bean writer that
 * emits private fields, getters and setters, and indexed accessors for array elements. Both
 * writers take a helper writer that is built first, turn off hashCode and equals, and write a
 * header giving the file name, the generation time and the WSDL URI.
 */
package com.ibm.wstkme.generators;

import com.ibm.wstkme.wsdlwizard.wizards.StubCreationWizard;

import java.io.IOException;
import java.util.Vector;

import org.apache.axis.wsdl.gen.Parser;
import org.apache.axis.wsdl.symbolTable.ElementDecl;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBeanFaultWriter;
import org.apache.axis.wsdl.toJava.JavaBeanWriter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;
import org.apache.axis.wsdl.toJava.JavaTypeWriter;
import org.apache.axis.wsdl.toJava.JavaWriter;
import org.apache.axis.wsdl.toJava.Utils;

public class JAXRPCTypeWriter extends JavaTypeWriter {

	/**
	 * Kept so getSymbolTable() can return the table passed to the constructor.
	 */
	private SymbolTable symbolTable = null;

	/**
	 * Generate helper/holder/value class for types.
	 */
	public JAXRPCTypeWriter( 
							Emitter emitter, 
							TypeEntry type,
							SymbolTable symbolTable)
	{
		super(emitter, type, symbolTable);
		this.symbolTable = symbolTable;
	}

	
	/**
	 * Get the writer that writes out the Java bean class.
	 */
	protected JavaWriter getBeanWriter(Emitter emitter, 
										TypeEntry type,
										Vector elements, 
										TypeEntry simpleType,
										Vector attributes) {

		// A non-null COMPLEX_TYPE_FAULT dynamic variable marks the type as a fault; only its
		// nullness is tested.
		Object complexTypeFault = type.getDynamicVar(JavaGeneratorFactory.COMPLEX_TYPE_FAULT);
		// Built first because both bean writers take it as a constructor argument.
		JavaWriter beanHelperWriter = getBeanHelperWriter(emitter, type,
														 elements, simpleType, attributes);

		JavaClassWriter beanWriter;
		// Fault types become exception classes; every other type becomes a plain bean.
		if (complexTypeFault != null) {
			beanWriter = new JAXRPCBeanFaultWriter(this, emitter, type, elements, simpleType, attributes, beanHelperWriter);
		} else {
			beanWriter = new JAXRPCBeanWriter(this, emitter, type, elements, simpleType, attributes, beanHelperWriter);
		}
		return beanWriter;
	}


	/** 
	 * Get the class writer for the helper class.
	 */
	protected JavaWriter getBeanHelperWriter(Emitter emitter,
											 TypeEntry type,
											 Vector elements, 
					                         TypeEntry simpleType,
											 Vector attributes)
	{
		return new JAXRPCBeanHelperWriter(emitter, type, elements, simpleType, attributes, this );
	}
	
	public SymbolTable getSymbolTable(){ return symbolTable;}
	
	static class JAXRPCBeanFaultWriter extends JavaBeanFaultWriter {

		Emitter myEmitter = null;
		String typeName = null;
		private final JAXRPCTypeWriter typeWriter;

		JAXRPCBeanFaultWriter(
			JAXRPCTypeWriter  typeWriter,
		    Emitter emitter,
				TypeEntry type,
				Vector elements,
				TypeEntry simpleType,
				Vector attributes,
				JavaWriter beanHelperWriter) {

			super(emitter, type, elements, simpleType, attributes, beanHelperWriter );
			this.typeWriter = typeWriter;
			
			myEmitter = emitter;

			// The possibly package-qualified name is kept for writeFullConstructor, which strips
			// the package part.
			typeName = ((SymTabEntry) type).getName();

			// The parent emits no hashCode, equals or default constructor; enabling the full
			// constructor makes writeFullConstructor below produce the constructors.
			enableHashCode = false;
			enableEquals = false;
			enableDefaultConstructor = false;
			enableFullConstructor = true;

		}

		protected void writeFullConstructor() {
			String shortName;

			// Create a name without package names for constructors
			int dotIndex = typeName.lastIndexOf('.');
			// With no dot the name is used as is; otherwise a.b.MyFault yields MyFault.
			if(dotIndex == -1) {
					shortName = typeName;
			}else{
				shortName = typeName.substring(dotIndex + 1);
			}
			pw.println("   public " + shortName + "()");
			pw.println("   {");
			pw.println("      super();");
			pw.println("   }");
			pw.println();
			pw.println("   public " + shortName + "(String s)");
			pw.println("   {");
			pw.println("      super(s);");
			pw.println("   }");
			pw.println();
			return;
		}

		/**
		 * Get the class definition text, minus "implements" or "extends".
		 *
		 * @return <code>String</code> containing class definition text
		 */
		protected String getImplementsText() {
			// Empty, so the generated exception declares no interfaces.
			return "";
		}
		/**
		 * Get the class extension, which is always
		 * <code>java.lang.Exception</code>.
		 *
		 * @return <code>String</code> "extends java.lang.Exception"
		 */
		protected String getExtendsText() {
			return "extends java.lang.Exception";
		}

		 protected void writeHeaderComments(java.io.PrintWriter pw)
		  throws IOException {
			// Only the part after the last platform separator appears in the header; a path ending
			// in MyFault.java gives MyFault.java.
			String FileName = getFileName();
			int index = FileName.lastIndexOf(java.io.File.separatorChar);
			if (index >= 0) {
				FileName = FileName.substring(index + 1);
			}

			pw.println("/**");
			pw.println(" * " + FileName);
			pw.println(" *");
			pw.println(" * Generated on " + new java.util.Date().toString());
			// In Axis, Emitter extends Parser, so the cast exposes getWSDLURI().
			pw.println(" * Generated from " + ((Parser)myEmitter).getWSDLURI());
			pw.println(" */");
			pw.println();
		}
	}
	
	/**
	 * Write a Java Bean.
	 */
	static class JAXRPCBeanWriter extends JavaBeanWriter {
		 Emitter myEmitter = null;
		 /**
		  * Element declarations, used to tell element members from attribute members and to find
		  * array-typed elements.
		  */
		 private Vector elements = null;
		 
		 private final JAXRPCTypeWriter typeWriter;
		 
		 JAXRPCBeanWriter(
		 	 JAXRPCTypeWriter  typeWriter,		
			 Emitter emitter,
						 TypeEntry type,
						 Vector elements,
						 TypeEntry simpleType,
						 Vector attributes,
						 JavaWriter beanHelperWriter
						  ) {
			 super(emitter, 
					 type,
					 elements,
					 simpleType,
					 attributes,
					 beanHelperWriter
			 );
			 this.typeWriter = typeWriter;
			myEmitter = emitter;
			this.elements = elements;
			// hashCode and equals are turned off; unlike the fault writer, the default constructor
			// setting is left to the parent.
			this.enableHashCode = false;
			this.enableEquals = false;
			String name = ((SymTabEntry) type).getName();
			// lastIndexOf returns -1 for an unqualified name, so substring(0) keeps the whole
			// name; a.b.Foo gives Foo.
			String shortName = name.substring(name.lastIndexOf(".") + 1);
			// Add class name to the manifest export list for stub type 3
			if( Helper.getStubData().getStubType() == StubCreationWizard.JSR172_SMF ){
				// Under the JSR172_SMF stub type, the unqualified class name is added to the
				// wizard's manifest export list.
				StubCreationWizard.addManifestExportClass(shortName);
			}         

		}


		 /**
		  * Get the class definition text, minus "implements" or "extends".
		  *
		  * @return <code>String</code> containing class definition text
		  */
		 protected String getImplementsText() {
			 // Empty, so the generated beans declare no interfaces.
			 return "";
		 }
		 
		 protected void writeHeaderComments(java.io.PrintWriter pw)
		  throws IOException {
			// Same header logic as the fault writer: the file name without its directory, then the
			// time and the WSDL source.
			String FileName = getFileName();
			int index = FileName.lastIndexOf(java.io.File.separatorChar);
			if (index >= 0) {
				FileName = FileName.substring(index + 1);
			}

			pw.println("/**");
			pw.println(" * " + FileName);
			pw.println(" *");
			pw.println(" * Generated on " + new java.util.Date().toString());
			pw.println(" * Generated from " + ((Parser)myEmitter).getWSDLURI());
			pw.println(" */");
			pw.println();
		}
		// overrides parent methods, modifies member vars with elements to control the writing
		// of the 'private MemberType Member;' components' decl and access methods for the elements
		
		//get the native data types
		protected void writeMemberFields() {
			String MemberType;
			String type;
			// names holds alternating entries, a type name followed by a member name, so each step
			// of 2 covers one member; its type is mapped through Helper.getJsr172StubDataType.
			for (int i = 0; i < names.size(); i += 2) {
				MemberType = Helper.getJsr172StubDataType((String) names.get(i));
				type = (String) names.get(i + 1);
				pw.print("    private " + MemberType + " " + type + ";");
				
				// Elements come before attributes in names, so with 2 elements (4 entries) the
				// pairs from index 4 on are attributes; with no element list, every member is
				// marked as an attribute.
				if (elements == null || i >= (elements.size() * 2)) {
						pw.println("  // attribute");
				} else pw.println();
			}
			pw.println();
		}
		
		protected void writeAccessMethods() {
			// i is the offset in names and counter is the member's pair number, so counter indexes
			// elements while members are still elements.
			int counter = 0;
			int i = 0;
			String MemberType;
			String type;
			String StartCapType;
			while( i < names.size() ){
				MemberType  = Helper.getJsr172StubDataType((String) names.get(i));	
				type      = (String) names.get(i + 1);
				StartCapType = Utils.capitalizeFirstChar(type);
				String getMethodName = "get";
				// Boolean members get an is-prefixed getter, so a boolean member named active
				// yields isActive().
				if (MemberType.equals("boolean")) getMethodName = "is";
			
				// Write the getMethod, Do not change from lower case 'g'.
				if (enableGetters) {
					pw.println("    " + "public " + MemberType + " " +
							   getMethodName + StartCapType + "() {");
					pw.println("        return " + type + ";");
					pw.println("    }");
					pw.println();
				}

				// Write the setMethod
				if (enableSetters) {
					pw.println("    public void set" + StartCapType + "(" +
							   MemberType + " " + type + ") {");
					pw.println("        this." + type + " = " + type + ";");
					pw.println("    }");
					pw.println();
				}

				// Generate array accessors if needed
				if (elements != null  && counter < elements.size()) {
					// The local name of the element's schema type signals an array when it
					// contains '[' after its first character.
					TypeEntry type1 = ((ElementDecl)elements.get(counter)).getType();
					String elementType = type1.getQName().getLocalPart();
					
					if(elementType.indexOf("[") > 0){
						// The component type is MemberType without its last bracket pair, so int[]
						// gives int and String[][] gives String[]; it is the type used by the
						// indexed get(int i) and set(int i, value) accessors.
						elementType = MemberType.substring(0, MemberType.lastIndexOf("["));
						
						if (enableGetters) {
							pw.println("    " + "public " + elementType + " " +
									   getMethodName + StartCapType + "(int i) {");
							pw.println("        return " + type + "[i];");
							pw.println("    }");
							pw.println();
						}

						// Write the setMethod
						if (enableSetters) {
							pw.println(new StringBuffer().append("    public void set").append(StartCapType).append("(int i, ").append(elementType).append(" value) {").toString());
							pw.println("        this." + type + "[i]" + " = value;");
							pw.println("    }");
							pw.println();
						}					

					}
				}
				// Moves on to the next pair and keeps counter in step with i / 2.
				i += 2;
				counter++;
			}
		}

	}	
  
  
}
