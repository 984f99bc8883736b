/*
 * Generates the Java source of a sample MIDlet client for one WSDL binding. writeFileBody walks
 * every operation of the binding and fills five buffers: text field declarations, command
 * declarations, form appends, command adds, and one commandAction branch per operation. It then
 * prints them into a fixed class skeleton holding a Form, a result StringItem and an instance of
 * the class named baseName plus "Stub". Each input parameter becomes a text field whose string is
 * converted to the stub's type when the operation's command fires, and getResultString turns the
 * call result into the text shown in resultField.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.wsdl.BindingOperation;
import javax.xml.namespace.QName;

import org.apache.axis.utils.JavaUtils;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.ElementDecl;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SchemaUtils;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

public class Jsr172MidletWriter extends JavaClassWriter {

	/**
	 * Source of the operations and of each operation's in-parameters and return parameter.
	 */
	protected BindingEntry bindingEntry = null;
	/**
	 * Used to resolve the element declarations a complex type contains, and to name the WSDL in
	 * the header.
	 */
	protected SymbolTable symbolTable = null;

	/**
	 * Prefix for the generated class name (baseName plus "Midlet") and for the stub class the
	 * generated code instantiates (baseName plus "Stub").
	 */
	private String baseName = null;
	private String listenerClassName;
	/**
	 * Selects the call style: when true, each call passes an anonymous instance of
	 * listenerClassName, and main does not call startApp.
	 */
	private boolean isThreaded;

	protected Jsr172MidletWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
		// The class name handed to JavaClassWriter is built the same way as baseName, so the
		// header, the stub name and the class name agree.
		super(emitter, Helper.constructName(bEntry, "_") + "Midlet", "midlet");
		this.baseName = Helper.constructName(bEntry, "_");
		this.bindingEntry = bEntry;
		this.symbolTable = symbolTable;
	} // ctor

	protected void writeHeaderComments(PrintWriter pw) {
		pw.println("/**");
		pw.println(" * " + baseName+ "Midlet.java");
		pw.println(" * Sample Midlet v.1.0");
		pw.println(" *");
		// The header embeds the generation time, so the output differs on every run even for the
		// same WSDL.
		pw.println(" * Generated on " + new Date());
		pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
		pw.println(" */");
		pw.println();
	} // writeHeaderComments

	
	/**
	 * @see org.apache.axis.wsdl.toJava.JavaClassWriter#getExtendsText()
	 */
	protected String getExtendsText() {
		// Being a MIDlet subclass is why startApp, pauseApp and destroyApp are emitted below.
		return "extends javax.microedition.midlet.MIDlet ";
	}
		
	/**
	 * @see org.apache.axis.wsdl.toJava.JavaClassWriter#getImplementsText()
	 */
	protected String getImplementsText() {
		// Implementing CommandListener is why commandAction is emitted and why the constructor
		// registers the MIDlet as its own listener.
		return "implements javax.microedition.lcdui.CommandListener ";
	}

	protected void writeFileBody(PrintWriter pw) throws IOException {
		// Iterate over all the operations in this binding and
		// generate the java code.
		//
		// Complex parameter types are flattened into one text field
		// per contained element.
			
		// init main variables
		StringBuffer fieldDecls = new StringBuffer();
		// fieldDecls and commandDecls become instance fields, formAppends and commandAdds become
		// the constructor body, and actionBody becomes the branches inside commandAction's try
		// block.
		StringBuffer commandDecls = new StringBuffer();
		StringBuffer formAppends = new StringBuffer();
		StringBuffer commandAdds = new StringBuffer();
		StringBuffer actionBody = new StringBuffer();
		
		for ( Iterator i = bindingEntry.getBinding().getBindingOperations().iterator(); i.hasNext(); ) {
			BindingOperation bindingOperation = (BindingOperation) i.next(); 
			// The list holds the in-parameters in order, and the return value is kept apart in
			// returnParam.
			Parameters parms = this.bindingEntry.getParameters( bindingOperation.getOperation());
						
				Vector v = parms.list;
				// Parameters to Call	
				StringBuffer callParms = new StringBuffer();
				// Per operation, callParms collects the argument list and initParms collects the
				// statements that build each argument from its text fields.
				StringBuffer initParms = new StringBuffer();							
				for (int ii = 0; ii < v.size(); ++ii) {
					// The leading space is part of the name, so for ii = 2 the declaration reads
					// "Type parm2" and the argument list gets " parm2".
					String callName= " parm"+ Integer.toString(ii);
					Parameter p = (Parameter) v.elementAt(ii);
					TypeEntry type = Helper.getRefType(p.getType());					
					if ( ! Helper.isPredefinedType(type)){
						// complex type: one text field per contained element
						if (ii >0 ) {
							callParms.append (",");
						}
						callParms.append (callName);
						
						Vector vElementDecls = SchemaUtils.getContainedElementDeclarations(type.getNode(),symbolTable);
						// With no contained elements the loop below runs zero times, so the
						// argument is created but no setter is called on it.
						if (vElementDecls == null) {
							vElementDecls = new Vector();
						}
						// make the object to  hold the data
						initParms.append("                ");
						// Emits a line of the form "Type parm0= new Type();", with Type taken from
						// getJsr172StubDataType.
						initParms.append(Helper.getJsr172StubDataType (type.getName()) + callName +"= new "+  Helper.getJsr172StubDataType(type.getName())  +"();" + Helper.NEWLINE);
						
						// make the set	
						for ( int j = 0; j < vElementDecls.size(); ++j) {										   			
				   			ElementDecl ed = (ElementDecl) vElementDecls.elementAt(j);
				   			TypeEntry tt = ed.getType();
				   			String textFieldInitialValue =Helper.getDefaultValue (tt);
				   			// The field name is the operation name, then the element's local part
				   			// after Helper.capitalizeFirst, then "Field". Prefixing the operation
				   			// name keeps fields of different operations apart.
				   			String textFieldVarName = bindingOperation.getName()+
				   							 Helper.capitalizeFirst(ed.getName().getLocalPart())+ "Field";
				   			fieldDecls.append("    javax.microedition.lcdui.TextField "+ textFieldVarName +" ="+Helper.NEWLINE);
				   			// The emitted TextField is labelled with the operation and element
				   			// name, starts with getDefaultValue's text, holds at most 20
				   			// characters and accepts any input.
				   			fieldDecls.append("        new javax.microedition.lcdui.TextField(\""+ 
				   								bindingOperation.getName()+" "+ 
				   								Helper.capitalizeFirst(ed.getName().getLocalPart()) +
				   								":\", \"" + 
				   								textFieldInitialValue + "\", 20, javax.microedition.lcdui.TextField.ANY);"+
				   								Helper.NEWLINE);
				   								// Fields join the form in the order they are
				   								// generated, so the screen lists operations and
				   								// elements in WSDL order.
				   								formAppends.append("        mainForm.append("+textFieldVarName+");" + Helper.NEWLINE);
				   								
		            // Predefined element types get a setter fed from the field's converted string.
		            // For other types the same statement is emitted behind a line comment, so it
		            // is not compiled in the generated class.
		            if (Helper.isPredefinedType(tt)){	            							
		            	// The setter name is "set" plus the capitalized Java form of the element's
		            	// local name, so an element "count" gives "setCount(...)".
		            	initParms.append("                "+ callName +".set"+ Utils.capitalizeFirstChar(this.toLocalVar(ed.getName()))+ "("+ Helper.castStringToJsr172Primitive(	textFieldVarName + ".getString()", Helper.getJsr172StubDataType (tt.getName()))+");" + Helper.NEWLINE);
		            }else{		            	
		            	initParms.append("// MUST FIX UP                "+ callName +".set"+ Utils.capitalizeFirstChar(this.toLocalVar(ed.getName()))+ "("+ Helper.castStringToJsr172Primitive(	textFieldVarName + ".getString()", Helper.getJsr172StubDataType (tt.getName()))+");" + Helper.NEWLINE);
		            } // if
				} // for   
			  }else{
			  	// simple type - predefined type
	            String textFieldInitialValue =Helper.getDefaultValue (type);
	            if (ii > 0) {
					callParms.append (",");
	            }
	            callParms.append (callName);
	            // A simple parameter gets exactly one field, named from the parameter's own QName
	            // instead of from contained elements.
	            String textFieldVarName = bindingOperation.getName()+
						 Helper.capitalizeFirst(p.getQName().getLocalPart())+ "Field";
	            fieldDecls.append("    javax.microedition.lcdui.TextField "+textFieldVarName +" ="+Helper.NEWLINE);
	            fieldDecls.append("        new javax.microedition.lcdui.TextField(\""+
				                                              bindingOperation.getName()+" "+ 
															  Helper.capitalizeFirst(p.getQName().getLocalPart()) +
				                                              ":\", \"" + 
				                                              textFieldInitialValue + "\", 20, javax.microedition.lcdui.TextField.ANY);"+
				                                              Helper.NEWLINE);
				                                              
				                                              formAppends.append("        mainForm.append("+textFieldVarName+");" + Helper.NEWLINE);
						
				                                              
				// Emits "Type parm0= <conversion of the field's getString()>;", declaring and
				// converting in one statement.
				initParms.append("                "+
								 Helper.getJsr172StubDataType (type.getName()) + callName +"= "+
								 Helper.castStringToJsr172Primitive(
				                 "" + textFieldVarName + ".getString()", Helper.getJsr172StubDataType (type.getName()))+";" + Helper.NEWLINE);
				  } // if
				} // for                                                     
				// add the command                                             
				commandDecls.append("    javax.microedition.lcdui.Command "+bindingOperation.getName() +"Command ="+Helper.NEWLINE);
				// SCREEN type with priority 1. The variable named operation plus "Command" is what
				// commandAction compares by reference.
				commandDecls.append("        new javax.microedition.lcdui.Command(\"" + bindingOperation.getName() +"\", javax.microedition.lcdui.Command.SCREEN, 1);"+Helper.NEWLINE);
				commandAdds.append("        mainForm.addCommand("+ bindingOperation.getName() +"Command);"+ Helper.NEWLINE );

				
				// Form Call		
				// activated on event	
				String mname = Utils.xmlNameToJava(bindingOperation.getName());
				
				// Branches are separate if statements, not else-if; each compares the fired
				// command with its own operation's Command.
				actionBody.append("            if (c == " + bindingOperation.getName() + "Command) {" + Helper.NEWLINE);
				actionBody.append("                resultField.setLabel(\"" + bindingOperation.getName() + " results\");" + Helper.NEWLINE);
				actionBody.append("                resultField.setText(\"working...\");" + Helper.NEWLINE);
				// The argument statements go after the "working..." text and before the call, so
				// the parm variables are in scope at the call.
				actionBody.append(initParms.toString());
				
				// handle return
				 boolean isReturn = false;
				 boolean isPredefined = false;
				 // Only read when isReturn is true, where it is replaced by the return type's stub
				 // type name.
				 String resultType = "Object";
				 TypeEntry tt = null;
				 // A null returnParam means the operation returns nothing: no result variable is
				 // declared and resultField keeps "working...".
				 if(parms.returnParam !=null ) {// valid return - maybe complex or simple result
				 	isReturn = true;				 	
					tt = Helper.getRefType (parms.returnParam.getType());
					isPredefined = Helper.isPredefinedType(tt);				
					resultType = Helper.getJsr172StubDataType ( tt.getName());
				 }
				 
				 // The actual call to the method; threaded calls pass a listener
				String statement = "";			    	    	 					
				if ( this.isThreaded) {
			        statement = (
			    	    "                " + listenerClassName +" listener = new "+ listenerClassName +"()"+Helper.NEWLINE +
						"                {"+Helper.NEWLINE +									
						"                \tpublic void operationComplete(java.lang.String operationName, java.lang.Object result)"+Helper.NEWLINE +
						"                \t{"+Helper.NEWLINE );
						if(tt!=null) {
							// Inside the callback the result arrives as the Object parameter named
							// result, and getResultString formats it from there.
							statement +="                   "+this.getResultString( tt,"result") + Helper.NEWLINE +
										"                   resultField.setText(resultString);" + Helper.NEWLINE ;
						}
						statement +=
						"                \t}"+Helper.NEWLINE +
						"                };"+Helper.NEWLINE +
						"                stub." + mname+ "( "+callParms.toString()+",listener" +" );"+Helper.NEWLINE;
					}else{	
			        	statement += ("                ");
						if(isReturn==true) {
							// Synchronous calls with a return value assign it to a local named
							// result, which the formatting below reads.
							statement += resultType+" result =" ;
						}
					statement +=
						"stub." + mname+ "( "+callParms.toString()+" );"+Helper.NEWLINE; 	
				 // Complex results go through getResultString. Predefined results are concatenated
				 // onto an empty string, which shows "null" for a null reference.
				 if(tt!=null) {
				 	statement += 
				 		( isPredefined== false) ?                                        									 	
				 	 	("                "+this.getResultString( tt,"result")  + Helper.NEWLINE )		:
				 	 	(				
				 	 	"                String resultString=\"\"+result;" +	Helper.NEWLINE);
				 	 statement +=	
				 	 	"                resultField.setText(resultString);" + Helper.NEWLINE ;
				 } // if
				} // if

				 actionBody.append(statement );
				 actionBody.append("            }" + Helper.NEWLINE);
			 } // iterate over all the operations on the stub
		 
	// Now write the body
	pw.println("    javax.microedition.lcdui.Form mainForm =");
	pw.println("        new javax.microedition.lcdui.Form(\"Jsr172 Midlet Client\");");
	pw.println(fieldDecls.toString() + commandDecls.toString() + 
			  "    javax.microedition.lcdui.StringItem resultField =");
	pw.println("        new javax.microedition.lcdui.StringItem(\"\", \"\");");
	pw.println("    "+this.baseName+"Stub stub =");
	pw.println("        new "+this.baseName+"Stub();");
	pw.println();

	pw.println("    public "+super.className+"() {");
	// resultField is appended after all input fields, so it always sits at the bottom of the form.
	pw.println(formAppends.toString() + commandAdds.toString()+
			   "        mainForm.append(resultField);");
	pw.println("//        stub.resultField = this.resultField;");
	// Registering the listener connects every added command to the commandAction emitted below.
	pw.println("        mainForm.setCommandListener(this);");
	pw.println("    }");
	pw.println();
	pw.println("    public void startApp() {");
	pw.println("        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(mainForm);");
	pw.println("    }");
	pw.println();
	pw.println("    public void pauseApp() {");
	pw.println("    }");
	pw.println();
	pw.println("    public void destroyApp(boolean unconditional) {");
	pw.println("    }");
	pw.println();
	pw.println("    public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {");
	pw.println("        try {");
	pw.println("            System.out.println(\"Processing command action\");");
	// Every branch runs inside one try block, so any exception from conversion or the call is
	// shown in resultField under the label "Error:".
	pw.println(actionBody.toString() +
			   "        } catch (Exception e) {");
	pw.println("            e.printStackTrace();");
	pw.println("            resultField.setLabel(\"Error:\");");
	pw.println("            resultField.setText(e.toString());");
	pw.println("        }");
	pw.println("    }");
	pw.println();
	pw.println("    // for me4se");
	pw.println("    public static void main(String[] argv) {");	
	// main lets the client run under ME4SE. It calls startApp only in the non-threaded style, so
	// in the threaded style main emits an empty body.
	if ( ! isThreaded) pw.println("        new " + baseName + "Midlet().startApp();");
	
	pw.println("    }");
	pw.println();
	}
	
	/**
	 * Returns a statement declaring resultString for the given result
	 * variable. For a complex type with exactly one contained element
	 * the getter of that element is used.
	 */
	String getResultString(TypeEntry tt, String baseVarName){
		String retValue="";	    						
	    // Default: toString of the variable, or the text "null" when it is null. Base types and
	    // types without exactly one contained element keep this form.
	    retValue="String resultString=("+baseVarName +"!=null)? "+ baseVarName+".toString() : \"null\";";
	    if(!tt.isBaseType()){
	 		// use the only element of the vector
	  		Vector vv = SchemaUtils.getContainedElementDeclarations(tt.getNode(), symbolTable);
	    		// For a single contained element "value" of boolean type this yields "String
	    		// resultString= \"\"+ ((Type)result).isValue();". Any other element type gets a
	    		// "get" prefix.
	    		if(vv != null && vv.size()==1){
	    			ElementDecl ed = (ElementDecl) vv.elementAt(0);
	    			// get the type from the Element
	    			SymTabEntry tte = (SymTabEntry ) ed.getType();
	    		String firstCapLocal= "get";
	   			if(tte.getName().equals("boolean")){
	   				firstCapLocal= "is";
	    			}
	    		StringBuffer buf= new StringBuffer("String resultString= \"\"+ (("); 
	    		buf.append( Helper.getJsr172StubDataType (tt.getName())+")"+ baseVarName+").");
	    		
	  		buf.append( firstCapLocal+ Utils.capitalizeFirstChar(this.toLocalVar(ed.getName()))+"();");
	    		retValue=buf.toString();
	   		}
	    	}
	    return retValue;	    
	}
	
	
	 /**
     * Converts the local part of the name to a Java identifier.
     */
    protected String toLocalVar(QName qName)
    {
        // Shared by setter and getter generation so both derive the same property name from an
        // element's local part.
        return JavaUtils.xmlNameToJava(qName.getLocalPart());
    }
}
