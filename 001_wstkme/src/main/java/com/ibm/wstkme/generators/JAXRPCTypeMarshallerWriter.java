package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.JavaWriter;

public class JAXRPCTypeMarshallerWriter extends JavaClassWriter{

    private TypeEntry type;
    private String typeName;

    protected JAXRPCTypeMarshallerWriter(Emitter emitter, TypeEntry type, Vector elements,
            TypeEntry bType, Vector children, JavaWriter pw) {
        // The generated class name is the full type name plus Marshaller, e.g.
        // a.b.PersonMarshaller, matching the substituteshortName plus Marshaller that the factory
        // writer emits.
        super(emitter, type.getName() + "Marshaller", "marshaller");
        this.type = type;
        QName typeEEntryQName = type.getQName();
        // typeName is the class named in every emitted body: the Helper.customkeyValue string for
        // custom-defined types, otherwise the simple name after the last dot, e.g. Person.
        if (Helper.isCustomDefinedType(typeEEntryQName))
         this.typeName = Helper.customkeyValue(typeEEntryQName);
        else {
            this.typeName = type.getName().substring(type.getName().lastIndexOf('.') + 1);
        }
    }

    protected void writePackage(PrintWriter pw) throws IOException {
        // No import of the marshalled type is emitted here, unlike in the factory writer, so every
        // emitted reference to typeName is written exactly as it stands.
        super.writePackage(pw);
        pw.println("import java.util.Vector;");
        pw.println("import com.ibm.pvcws.proxy.wsj2me.ComplexMarshal;");
        pw.println("import com.ibm.pvcws.wsdlgleaner.QPart;");
        pw.println();
        pw.println("/**");
        pw.println(" * TODO: implementing ComplexMarshal might be overkill for the class you are");
        pw.println(" * marshalling.  If the data returned from the " + typeName + " class is simple");
        pw.println(" * you should \"implement SimpleMarshal\" instead.");
        pw.println(" */");
    }
    
    /**
     * implements ComplexMarshal.
     */
    protected String getImplementsText() {
        return "implements ComplexMarshal ";
    }
    
    protected void writeFileBody(PrintWriter pw) throws IOException {
        // Each writer appends one complete method; the fixed order only sets the layout of the
        // generated file, and no fields are emitted, so the methods share no state.
        writeNewArrayI(pw);
        writeNewArrayV(pw);
        writeNewHandle(pw);
        writeNewInstance(pw);
        writeSetMember(pw);
        writeGetMember(pw);
        writeGetMemberCount(pw);
        writeGetPart(pw);
    }

    private void writeNewArrayI(PrintWriter pw) {
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.Marshal#newArray(int)");
        pw.println("\t */");
        pw.println("\tpublic Object newArray(int length) {");
        // The emitted newArray(int) builds a typed array, e.g. length 3 gives a Person[3] holding
        // nulls.
        pw.println("\t\treturn new " + typeName + "[length];");
        pw.println("\t}");
    }
    
    private void writeNewArrayV(PrintWriter pw) {
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.Marshal#newArray(java.util.Vector)");
        pw.println("\t */");
        pw.println("\tpublic Object newArray(Vector v) {");
        // A zero-length typed argument makes Vector.toArray return an array of typeName rather
        // than Object[], sized to the vector's element count; an element of another type raises
        // ArrayStoreException when the generated code runs.
        pw.println("\t\treturn v.toArray(new " + typeName + "[0]);");
        pw.println("\t}");
    }

    private void writeNewHandle(PrintWriter pw) {
        pw.println("\t/**");
        pw.println("\t * TODO: We will return an object that the setter methods will work on.");
        pw.println("\t * It may be necessary to use an intermediate object, such as some");
        pw.println("\t * type of holder class that you implement.  In that case you might");
        pw.println("\t * write a " + typeName + "Holder class.");
        pw.println("\t */");
        pw.println("\tpublic Object newHandle() {");
        // java.util.Calendar is abstract and cannot be created with new, so for that key the
        // emitted handle comes from Calendar.getInstance(); every other typeName needs an
        // accessible no-argument constructor for the generated code to compile.
        if (typeName.equals("java.util.Calendar"))
         pw.println("\t\treturn " + typeName + ".getInstance();");
        else
         pw.println("\t\treturn new " + typeName + "();");
        pw.println("\t}");
    }

    private void writeNewInstance(PrintWriter pw) {
        pw.println("\t/**");
        pw.println("\t * TODO: Convert a handle to the real object. Since we are marshalling " + typeName + ", we must return a");
        pw.println("\t * " + typeName + " object here. We have stored all the message data in our handle object, so");
        pw.println("\t * we build a " + typeName + " object from the handle.  If the object returned from newHandle() is");
        pw.println("\t * an instance of " + typeName + ", then you can just return the handle.");
        pw.println("\t */");
        pw.println("\tpublic Object newInstance(Object handle) {");
        // Returning the handle unchanged fits because the emitted newHandle already creates an
        // instance of typeName.
        pw.println("\t\treturn handle;");
        pw.println("\t}");
    }
    
    private void writeSetMember(PrintWriter pw) {
        pw.println("\t/**");
        pw.println("\t * TODO: The implementation of this method is probably not as simple as the");
        pw.println("\t * generated code.  You need to move the data from the value object to the");
        pw.println("\t * handle object.");
        pw.println("\t */");
        pw.println("\tpublic void setMember(Object handle, int index, Object value) {");
        pw.println("\t\t/* TODO: may need to look at index to see which element in handle and value to access */");
        // The emitted body casts value to typeName, so a value of another type throws
        // ClassCastException when the generated method runs.
        pw.println("\t\thandle = (" + typeName + ")value;");
        pw.println("\t}");
    }

    private void writeGetMember(PrintWriter pw) {
        pw.println("\t/**");
        pw.println("\t * TODO: We need to get the member data into the object type we got from newHandle().");
        pw.println("\t * Again, it may be necessary to use an intermediate type; a class that you write for this purpose.");
        pw.println("\t */");
        pw.println("\tpublic Object getMember(Object obj, int index) {");
        // The emitted getMember casts obj to typeName and returns it whole whatever the index,
        // matching the single member that getMemberCount reports.
        pw.println("\t\t" + typeName + " myobj = (" + typeName + ")obj;");
        pw.println("\t\t/* TODO: may need to look at index to get the right element out of myobj */");
        pw.println("\t\treturn myobj;");
        pw.println("\t}");
    }
    
    private void writeGetMemberCount(PrintWriter pw) {
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.Marshal#getMemberCount()");
        pw.println("\t */");
        pw.println("\tpublic int getMemberCount() {");
        pw.println("\t\t/* TODO: this should return the number of objects indicated by the wsdl for " + typeName + "'s returned element. */");
        // The emitted count of 1 matches getMember and setMember treating the whole object as one
        // member.
        pw.println("\t\treturn 1;");
        pw.println("\t}");
    }
    
    private void writeGetPart(PrintWriter pw) {
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.Marshal#getPart(int)");
        pw.println("\t */");
        pw.println("\tpublic QPart getPart(int index) {");
        pw.println("\t\t/*");
        pw.println("\t\t * TODO: we should provide a QPart description of the return type indicated in the wsdl.");
        pw.println("\t\t * The generated code is an example of what you might return if the return object in " + typeName);
        pw.println("\t\t * was a nillable array named \"children\" and was of type \"MyChild\".");
        pw.println("\t\t *");
        pw.println("\t\t * return new QPart(new QName(\"children\"), WSDLGleaner.getClassQName(MyChild.class.getName()), 0, Integer.MAX_VALUE, true, true);");
        pw.println("\t\t */");
        pw.println("\t\treturn null;");
        pw.println("\t}");
    }

}
