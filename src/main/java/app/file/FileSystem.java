/*
 * Abstracts file operations on java.io.File behind one swappable interface: opening okio sources
 * and sinks, deleting, existence and size queries, atomic moves and directory creation.
 */
package app.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface FileSystem {
    Source openSource(File  file) throws FileNotFoundException;

    Sink openSink(File  file) throws FileNotFoundException;

    Sink appendingSink(File  file) throws FileNotFoundException;

    void delete(File  file) throws IOException;

    boolean exists(File  file);

    long size(File  file);

    void atomicMove(File  source, File  target) throws IOException;

    void createDirectories(File  dir) throws IOException;
}
