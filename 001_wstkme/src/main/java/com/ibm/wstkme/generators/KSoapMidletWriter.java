/*
 * Generates a sample MIDlet class, named from the binding with a "_" separator and a "Midlet"
 * suffix, that shows a form with one text field per operation parameter and one command per
 * operation. writeFileBody makes a single pass over the binding operations, gathering field
 * declarations, command declarations, form-append statements and command-handling branches in
 * separate buffers, then prints them at fixed places in the class. The generated handler converts
 * the field texts to the parameter types and calls the stub's threaded method for the chosen
 * command, and the generated stub is handed the result field.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.wsdl.BindingOperation;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;

/**
 * writes the MIDlet class for MIDlet sample application
 */
public class KSoapMidletWriter extends JavaClassWriter {

  protected BindingEntry bEntry;

  protected SymbolTable symbolTable;

  /**
   * Binding-derived prefix shared by the MIDlet class name and by the stub class name that the
   * MIDlet instantiates.
   */
  private String baseName = null;

  protected KSoapMidletWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
    // The class name given to the superclass equals baseName + "Midlet", the name the generated
    // main method instantiates.
    super(emitter, Helper.constructName(bEntry, "_") + "Midlet", "midlet");

    baseName = Helper.constructName(bEntry, "_");
    this.bEntry = bEntry;
    this.symbolTable = symbolTable;
  } // ctor

  /**
   * writes header comments
   */
  protected void writeHeaderComments(PrintWriter pw) {
    pw.println("/**");
    pw.println(" * " + baseName + "Midlet.java");
    pw.println(" * kSoap Midlet v.1.0");
    pw.println(" *");
    pw.println(" * Generated on " + new Date());
    pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
    pw.println(" */");
    pw.println();
  } // writeHeaderComments

  /**
   * MIDlet
   */
  protected String getExtendsText() {
    return "extends javax.microedition.midlet.MIDlet ";
  } // getExtendText

  /**
   * implements the CommandListener
   */
  protected String getImplementsText() {
    return "implements javax.microedition.lcdui.CommandListener ";
  } // getImplementsText

  /**
   * writes Midlet Code for all services and operations
   */
  protected void writeFileBody(PrintWriter pw) throws IOException {
    StringBuffer declarations = new StringBuffer();
    StringBuffer commands = new StringBuffer();
    StringBuffer addFields = new StringBuffer();
    StringBuffer addCommands = new StringBuffer();
    StringBuffer handleCommands = new StringBuffer();
    // The flag is cleared before the loop and read after it to decide whether
    // makeSingleElementVector is emitted, so it is set, if at all, by Helper calls made while this
    // file is built.
    Helper.useHelper = false;
    for (BindingOperation o : (List<BindingOperation>) bEntry.getBinding().getBindingOperations()) {
      // Raw WSDL operation names, not xmlNameToJava conversions, are used for every generated
      // identifier in this method.
      Vector parameters = bEntry.getParameters(o.getOperation()).list;
      boolean firstTime=false;
      StringBuffer arguments = new StringBuffer();

      for (int i = 0; i < parameters.size(); i++) {
        Parameter parameter = (Parameter) parameters.elementAt(i);
        // -- declarations for each operation and parameter
        declarations.append("    javax.microedition.lcdui.TextField " + o.getName()
            + Helper.capitalizeFirst(parameter.getName()) + "Field =" + Helper.NEWLINE);
        declarations.append("        new javax.microedition.lcdui.TextField(\"" + o.getName() + " "
            + Helper.capitalizeFirst(parameter.getName()) + ":\", \"\", 20, javax.microedition.lcdui.TextField.ANY);"
            + Helper.NEWLINE);
        addFields.append("        mainForm.append(" + o.getName() + Helper.capitalizeFirst(parameter.getName())
            + "Field);" + Helper.NEWLINE);
        // -- casting for each operation and parameter
        String value = o.getName() + Helper.capitalizeFirst(parameter.getName()) + "Field.getString()";
        if (firstTime) arguments.append(", ");
        else firstTime=true;
        arguments.append(Helper.castStringToKSoapPrimitive(value, ((SymTabEntry) parameter.getType()).getName()));
      }
      // One SCREEN command per operation, each with priority 1, e.g. getQuoteCommand labelled
      // getQuote.
      commands.append("    javax.microedition.lcdui.Command " + o.getName() + "Command =" + Helper.NEWLINE);
      commands.append("        new javax.microedition.lcdui.Command(\"" + o.getName()
          + "\", javax.microedition.lcdui.Command.SCREEN, 1);" + Helper.NEWLINE);
      addCommands.append("        mainForm.addCommand(" + o.getName() + "Command);" + Helper.NEWLINE);
      if (arguments.length() == 0) handleCommands.append("                resultField.setText(\"void\");");
      // Handler branches are separate if statements that compare c with each command; a branch
      // sets the result label and calls the stub's threaded method, e.g.
      // stub.threadedGetQuote(...), and does not set the result text itself.
      handleCommands.append("            if (c == " + o.getName() + "Command) {" + Helper.NEWLINE);
      handleCommands.append("                resultField.setLabel(\"" + o.getName() + " results\");" + Helper.NEWLINE);
      handleCommands.append("                stub.threaded" + Helper.capitalizeFirst(o.getName()) + "(" + arguments.toString() + ");"
          + Helper.NEWLINE);
      handleCommands.append("            }" + Helper.NEWLINE);
    }
    
    // write constant declarations
    pw.println("    javax.microedition.lcdui.Form mainForm =");
    pw.println("        new javax.microedition.lcdui.Form(\"KSoap Midlet Client\");");
    // All field and command declarations are printed as initialised fields ahead of the
    // constructor that appends them to the form.
    pw.println(declarations.toString() + commands.toString() + "    javax.microedition.lcdui.StringItem resultField =");
    pw.println("        new javax.microedition.lcdui.StringItem(\"\", \"\");");

    // write stub declaration
    pw.println("    " + baseName + "Stub stub =");
    pw.println("        new " + baseName + "Stub();");
    pw.println();
    
    // write constructor
    pw.println("    public " + super.className + "() {");
    pw.println(addFields.toString() + addCommands.toString() + "        mainForm.append(resultField);");
    // The generated stub gets a reference to the result field, so code in the stub can write
    // results to the form.
    pw.println("        stub.resultField = this.resultField;");
    pw.println("        mainForm.setCommandListener(this);");
    pw.println("    }");
    pw.println();

    // write MIDlet lifecycle methods
    pw.println("    public void startApp() {");
    // startApp shows the form; pauseApp and destroyApp are emitted with empty bodies.
    pw.println("        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(mainForm);");
    pw.println("    }");
    pw.println();

    pw.println("    public void pauseApp() {");
    pw.println("    }");
    pw.println();

    pw.println("    public void destroyApp(boolean unconditional) {");
    pw.println("    }");
    pw.println();
    
    // write command handler
    pw.println("    public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {");
    pw.println("        try {");
    pw.println("            System.out.println(\"Processing command action\");");
    // An exception from converting field text or from starting a call is caught and shown in the
    // result field, with the label Error: and the exception's text.
    pw.println(handleCommands.toString() + "        } catch (Exception e) {");
    pw.println("            e.printStackTrace();");
    pw.println("            resultField.setLabel(\"Error:\");");
    pw.println("            resultField.setText(e.toString());");
    pw.println("        }");
    pw.println("    }");
    pw.println();
    
    // write main method
    pw.println("    // for me4se");
    // main constructs the MIDlet and calls startApp directly, so it can be started outside the
    // MIDlet lifecycle.
    pw.println("    public static void main(String[] argv) {");
    pw.println("        new "+baseName+"Midlet().startApp();");
    pw.println("    }");
    pw.println();
    
    // The helper method is appended only when the flag was set during the operation loop.
    if (Helper.useHelper) {
      pw.println("    // helper method");
      pw.println("    private java.util.Vector makeSingleElementVector(java.lang.Object obj) {");
      pw.println("        java.util.Vector result = new java.util.Vector();");
      pw.println("        result.addElement(obj);");
      pw.println("        return result;");
      pw.println("    }");
      pw.println();
    } // if useHelper
  } // writeFileBody
} // class
