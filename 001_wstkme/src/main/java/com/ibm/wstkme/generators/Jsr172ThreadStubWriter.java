/*
 * Generates the source of a threaded wrapper class for a JSR-172 stub, named from the binding with
 * a "Threaded_" prefix and a "Stub" suffix, whose instances extend Thread. writeFileBody first
 * calls writeCommon, which emits the shared members: the wrapped stub, the operation name, a
 * listener field and parameter fields for every binding operation, two constructors, a run method
 * that dispatches on the operation name, and property delegates. It then calls writeOperation once
 * per binding operation, in binding order, to emit a public method that fills a fresh instance's
 * fields and starts it. The field names built in both steps must stay identical, because the
 * generated methods assign the fields that run later reads.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * writes threaded Stub code for the jsr172 generator
 */
public class Jsr172ThreadStubWriter extends JavaClassWriter {

  /**
   * Binding whose operations and parameters drive every generated member; each write method reads
   * it again.
   */
  private BindingEntry bEntry = null;

  /**
   * Supplies the WSDL location for the header and the operation QName in writeOperation.
   */
  private SymbolTable symbolTable = null;

  /**
   * Binding-derived name with the "Threaded_" prefix; with "Stub" appended it is the generated
   * class name, which the generated operation methods instantiate.
   */
  private String baseName = null;

  /**
   * Name of the non-threaded stub class that each generated instance holds in its stub field and
   * calls from run.
   */
  private String baseClassName = null;

  /**
   * Type of the per-operation listener fields and of the last argument of every generated
   * operation method.
   */
  private String listenerClassName = null;

  /**
   * constructor
   */
  protected Jsr172ThreadStubWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
    // The class name given to the superclass must equal baseName + "Stub", because the generated
    // operation methods call new on that same name.
    super(emitter, Helper.constructName(bEntry, "Threaded_") + "Stub", "stub");
    this.bEntry = bEntry;
    this.symbolTable = symbolTable;
    baseName = Helper.constructName(bEntry, "Threaded_");
    baseClassName = Helper.constructName(bEntry, "_Stub");
    listenerClassName = Helper.constructName(bEntry, "_Listener");
    // Records the generated file name as a marked-up string in the JVM-wide system properties
    // under StubWriterFile, overwriting any earlier value, so the writer constructed last decides
    // the value.
    System.getProperties().put("StubWriterFile", "<StubWriter>file=" + baseName + "Stub.java</StubWriter>");

  } // ctor
    
  /**
   * write header comments
   */
  protected void writeHeaderComments(PrintWriter pw) {
    pw.println("/**");
    pw.println(" * " + baseName + "Stub.java");
    pw.println(" *");
    // The timestamp makes each regeneration produce different text even when the WSDL is
    // unchanged.
    pw.println(" * Generated on " + new Date());
    pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
    pw.println(" */");
    pw.println();
  } // writeHeaderComments

  /**
   * extends java.lang.Thread
   */
  protected String getExtendsText() {
    return "extends java.lang.Thread ";
  } // getExtendText

  /**
   * implements java.lang.Runnable
   */
  protected String getImplementsText() {
    return "implements java.lang.Runnable ";
  } // getImplementsText

  /**
   * write body for all services
   */
  protected void writeFileBody(PrintWriter pw) throws IOException {
    List ops;
    BindingOperation o;
    
    // Shared members are printed first, so the per-operation methods follow them in the class
    // body.
    writeCommon(pw);

    ops = bEntry.getBinding().getBindingOperations();
    for (int i = 0; i < ops.size(); ++i) {
      o = (BindingOperation) ops.get(i);
      writeOperation(pw, o);
    } // for each operation

  } // writeFileBody

 protected void writeCommon(PrintWriter pw) {
    BindingOperation o;
    int i;
    String javaName, paramName, paramType;
    List ops;

    pw.println();
    
    // operationName selects the branch that run executes; stub is the wrapped stub that run calls.
    pw.println("    String operationName;");
    pw.println("    "+baseClassName+" stub;");
    pw.println();

    // write fields for listeners and input and output parameters
    ops = bEntry.getBinding().getBindingOperations();
    for (i = 0; i < ops.size(); ++i) {
      o = (BindingOperation) ops.get(i);
      javaName = Utils.xmlNameToJava(o.getName());
      // Each worker instance fills only the listener and parameter fields of its own operation;
      // the fields of the other operations stay null.
      pw.println("    " + listenerClassName + " " + javaName + "_listener;");
      Parameters parameters = bEntry.getParameters(o.getOperation());
      for (int j=0;j<parameters.list.size();j++){
        Parameter parameter=(Parameter)parameters.list.get(j);
        // Parameter fields are named operation_parameter, e.g. operation getQuote and parameter
        // symbol give getQuote_symbol; writeOperation builds the same names when it assigns them.
        paramName=javaName+"_"+parameter.getName();
        paramType=((SymTabEntry)parameter.getType()).getName();
        // The WSDL type name is mapped to the JSR-172 stub type with the same mapping
        // writeOperation uses for the method signature, so the assignments there type-check.
        paramType=Helper.getJsr172StubDataType(paramType);
        pw.println("    "+paramType+" "+paramName+";");
      } // for params
    } // for operations
    pw.println();

    // write empty constructor
    pw.println("    public " + super.className + "()\t{");
    // Both constructors create a fresh wrapped stub; the generated operation methods later replace
    // it with the caller's own stub.
    pw.println("        stub = new "+baseClassName+"();");
    pw.println("    }");
    pw.println(); 
    pw.println();

    // write custom constructor
    pw.println("    public " + super.className + "(String operationName)\t{");
    pw.println("        this.operationName=operationName;");
    pw.println("        stub = new "+baseClassName+"();");
    pw.println("    }");
    pw.println(); 

    // write main method
    pw.println("    public synchronized void run()  {");
    pw.println("        Object obj = null;");
    for (i = 0; i < ops.size(); ++i) {
      o = (BindingOperation) ops.get(i);
      javaName = Utils.xmlNameToJava(o.getName());
      Parameters parameters = bEntry.getParameters(o.getOperation());
      // The else for each later operation is printed on its own line before the next if, which
      // joins the branches into one chain.
      if (i>0)
        pw.println("    else ");
      pw.println("    if (operationName.equals(\""+javaName+"\")) {");
      pw.println("        try {");
      pw.print("          ");
      String retType = null;
      // Without a return part only the call is emitted and obj stays null, so the listener
      // receives null on success.
      if (parameters.returnParam != null ) {
        TypeEntry tEntry = parameters.returnParam.getType();
        tEntry = Helper.getRefType(tEntry);
        // Predefined types, resolved through getRefType, are captured in a typed local and then
        // boxed into obj by castPrimitiveToObject; any other return type, such as arrays and
        // containers, is assigned to obj directly.
        if (Helper.isPredefinedType(tEntry)) {
          retType = Helper.getJsr172StubDataType(((SymTabEntry)tEntry).getName());
          pw.print(retType+" value = ");
        } else { // other arrays and containers
          pw.print("obj = ");
        } 
      }
      pw.print("stub."+javaName+"(");
      // Despite its name, firstTime becomes true after the first argument, so a comma precedes
      // every argument except the first; parameters a and b of operation op give stub.op(op_a,
      // op_b).
      boolean firstTime=false;
      for (int j=0;j<parameters.list.size();j++){
        Parameter parameter=(Parameter)parameters.list.get(j);
        paramName=javaName + "_"+parameter.getName();
        paramType = ((SymTabEntry) parameter.getType()).getName();
        paramType=Helper.getJsr172StubDataType(paramType);
        if (firstTime) {
          pw.print(", ");
        }
        pw.print(paramName);
        firstTime = true;
      }
      pw.println(");");
      if (retType !=null) {
        pw.println("          obj="+Helper.castPrimitiveToObject("value", retType)+";");
      }
      // An exception from the call is stored in obj, so a matched branch calls its listener once,
      // with either the result or the exception, and the listener must test the object's type.
      pw.println("        } catch (Exception ex) {obj=ex;}");
      pw.println("        "+javaName+"_listener.operationComplete(operationName,obj);");
      pw.println("    }");
    } // for operations
    pw.println("    }");
    pw.println();

    // now write glue code to delegate the _getProperty / _setProperty
    pw.println("    public void _setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.rpc.JAXRPCException {");
    pw.println("        stub._setProperty ( name, value);");
    pw.println("    }");
    pw.println();
    pw.println("    public java.lang.Object _getProperty(java.lang.String name) throws javax.xml.rpc.JAXRPCException {");
    pw.println("        return stub._getProperty (name);");
    pw.println("    }");
    pw.println();
  } 



  /**
   * write one operation Stub with all the logic
   */
  protected void writeOperation(PrintWriter pw, BindingOperation operation) {
    StringBuffer ret = new StringBuffer();
    Parameters parameters = bEntry.getParameters(operation.getOperation());
    String soapAction = Helper.getSoapActionFromOperation(operation);
    String javaOperName;
    QName inputParamTypeXmlName, outputParamTypeXmlName;
    String inputParamType, outputParamType;
    QName oper = Utils.getOperationQName(operation, bEntry, symbolTable);
    writeComment(pw, operation.getDocumentationElement());

    // -------------------- get Input parameters --------------------
    // type name of input message part
    inputParamTypeXmlName = null;
    // local name of input message type
    inputParamType = null;
    // local name of input message
    String inputParamName = null;

    // Only the first part of the input message is read, and its type name is kept only when the
    // part is typed rather than element-based.
    Map inputParams = operation.getOperation().getInput().getMessage().getParts();
    if (inputParams != null) {
      Collection paramCollection = inputParams.values();
      if (!paramCollection.isEmpty()) {
        Part part = (Part) paramCollection.iterator().next();
        if (part != null) {
          if (part.getElementName() == null) {
            inputParamTypeXmlName = part.getTypeName();
          }
        }
      }
    }

    // -------------------- get Output parameters --------------------
    // type name of output message part
    outputParamTypeXmlName = null;
    // local name of output message type
    outputParamType = null;
    // local name of output message
    String outputParamName = null;

    // The output message is read the same way: first part only, and a type name only for a typed
    // part.
    Map outputParams = operation.getOperation().getOutput().getMessage().getParts();
    if (outputParams != null) {
      Collection paramCollection = outputParams.values();
      if (!paramCollection.isEmpty()) {
        Part part = (Part) paramCollection.iterator().next();
        if (part != null) {
          if (part.getElementName() == null) {
            outputParamTypeXmlName = part.getTypeName();
          }
        }
      }
    }
	
    // -------------------- generate service  --------------------
    StringBuffer argumentObjects = new StringBuffer();
    int argumentCount=0;
    StringBuffer argListDecl = new StringBuffer();
	  boolean firstTime=false;
	  String bodyName=null;
	
	  
    // write exception if more than one output parameters
	  if (parameters.outputs>1){
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	    ret.append(  "/          More than Output Parameter is not supported       /"+Helper.NEWLINE);
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	    ret.append(  "/************************************************************/"+Helper.NEWLINE);
	  }

	  // write exception if in-out parameters
	  if (parameters.inouts>0){
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
      ret.append(  "/          InOut Parameters is are not supported             /"+Helper.NEWLINE);
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
      ret.append(  "/************************************************************/"+Helper.NEWLINE);
    }

    // build the declaration of the parameter list
    for (int i = 0; i<parameters.list.size(); i++) {
      Parameter parameter = (Parameter)parameters.list.get(i);
      if (firstTime) argListDecl.append(", ");
      else firstTime=true;
      argListDecl.append(Helper.getJsr172StubDataType(((SymTabEntry) parameter.getType()).getName())
          + " _" + parameter.getName());
    } // for all parameters
	  
    // OK generate the header
    String javaName = Utils.xmlNameToJava(operation.getName());
    pw.print("    public void ");
    pw.print(javaName);
    // The listener is always the last argument; the comma before it is printed only when other
    // parameters exist, so an operation without parameters gets (listener) alone.
    pw.print("(" + argListDecl.toString()+(argListDecl.length() > 0 ? ", " : "")+listenerClassName+" listener");
    pw.println(") throws java.rmi.RemoteException, javax.xml.rpc.JAXRPCException");
    pw.println("    {");
    // Each call creates a new thread object bound to this operation's name, then sets its stub,
    // listener and arguments before starting it, so run sees the fields already filled.
    pw.println("        "+baseName+"Stub thread = new "+baseName+"Stub(\""+javaName+"\");");
    pw.println("        thread.stub = stub;");
    pw.println("        thread."+javaName+"_listener = listener;");
    for (int i = 0; i<parameters.list.size(); i++) {
      Parameter parameter = (Parameter)parameters.list.get(i);
      String paramName = parameter.getName();
      pw.println("        thread."+javaName+"_"+paramName+" = _"+paramName+";");
    } // for all parameters

    // --------------------  start the worker thread --------------------
    pw.println("        thread.start();");
    pw.println("    }");

  } // writeOperation
} // class
