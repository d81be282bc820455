// Stand-in for okhttp's internal DiskLruCache, as the vendor SDK bundles it under the obfuscated name f_2:
// okhttp 2.7.5 is served and has DiskLruCache, but the in-tree a_2..e_2 reach members it keeps private:
// a size-bounded disk cache of files with an append-only journal.
package com.squareup.okhttp.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

/**
 * Keeps one file per key in a directory, least recently used first out once the total passes
 * maxSize. The journal lists "CLEAN key size", "READ key" and "REMOVE key" lines; it is rebuilt
 * when the redundant lines (n_4) outnumber the entries and reach 2000. Trimming and rebuilding run
 * on a background thread (b_2). Fields: p initialized, q closed, o journal write failed.
 */
public final class f_2 implements Closeable {
  private final File directory;
  private final long maxSize;
  private final File journalFile;
  private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
  private long size;
  private BufferedSink journalWriter;
  int n_4;
  boolean o;
  boolean p;
  boolean q;
  private final Executor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
      new LinkedBlockingQueue<Runnable>());
  private final Runnable cleanupRunnable = new b_2(this);

  public f_2(File directory, long maxSize) {
    this.directory = directory;
    this.maxSize = maxSize;
    this.journalFile = new File(directory, "journal");
  }

  synchronized void initialize() throws IOException {
    if (p) return;
    directory.mkdirs();
    if (journalFile.exists()) {
      BufferedSource source = Okio.buffer(Okio.source(journalFile));
      try {
        int lines = 0;
        String line;
        while ((line = source.readUtf8Line()) != null) {
          lines++;
          String[] parts = line.split(" ");
          if (parts.length == 3 && parts[0].equals("CLEAN")) {
            Long old = entries.put(parts[1], Long.parseLong(parts[2]));
            size += Long.parseLong(parts[2]) - (old != null ? old : 0);
          } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
            Long old = entries.remove(parts[1]);
            size -= old != null ? old : 0;
          } else if (parts.length == 2 && parts[0].equals("READ")) {
            entries.get(parts[1]);
          }
        }
        n_4 = lines - entries.size();
      } finally {
        source.close();
      }
      journalWriter = Okio.buffer(new c_2(this, Okio.appendingSink(journalFile)));
    } else {
      A();
    }
    p = true;
  }

  private File file(String key) {
    return new File(directory, key);
  }

  private File dirtyFile(String key) {
    return new File(directory, key + ".tmp");
  }

  /** The file stored under key, or null. */
  public synchronized File get(String key) throws IOException {
    initialize();
    checkNotClosed();
    if (entries.get(key) == null) return null;
    n_4++;
    journalWriter.writeUtf8("READ " + key + "\n");
    if (r()) executor.execute(cleanupRunnable);
    return file(key);
  }

  /** An editor whose sink writes the new value of key; commit or abort it. */
  public synchronized a_2 edit(String key) throws IOException {
    initialize();
    checkNotClosed();
    return new a_2(this, key);
  }

  public synchronized boolean remove(String key) throws IOException {
    initialize();
    checkNotClosed();
    Long old = entries.remove(key);
    if (old == null) return false;
    file(key).delete();
    size -= old;
    n_4++;
    journalWriter.writeUtf8("REMOVE " + key + "\n");
    if (r()) executor.execute(cleanupRunnable);
    return true;
  }

  public synchronized long size() {
    return size;
  }

  synchronized void complete(a_2 editor, boolean success) throws IOException {
    File dirty = dirtyFile(editor.key);
    if (success && !editor.c && dirty.exists()) {
      File clean = file(editor.key);
      clean.delete();
      dirty.renameTo(clean);
      Long old = entries.put(editor.key, clean.length());
      size += clean.length() - (old != null ? old : 0);
      if (old != null) n_4++;
      journalWriter.writeUtf8("CLEAN " + editor.key + " " + clean.length() + "\n");
    } else {
      dirty.delete();
    }
    journalWriter.flush();
    if (size > maxSize || r()) executor.execute(cleanupRunnable);
  }

  /** True when rebuilding the journal would drop at least 2000 redundant lines. */
  boolean r() {
    return n_4 >= 2000 && n_4 >= entries.size();
  }

  /** Writes a fresh journal with one CLEAN line per entry. */
  synchronized void A() throws IOException {
    if (journalWriter != null) journalWriter.close();
    File tmp = new File(directory, "journal.tmp");
    BufferedSink writer = Okio.buffer(Okio.sink(tmp));
    try {
      for (Map.Entry<String, Long> entry : entries.entrySet()) {
        writer.writeUtf8("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
      }
    } finally {
      writer.close();
    }
    journalFile.delete();
    tmp.renameTo(journalFile);
    journalWriter = Okio.buffer(new c_2(this, Okio.appendingSink(journalFile)));
    o = false;
  }

  /** Removes least recently used entries until the total fits maxSize. */
  void B() throws IOException {
    while (size > maxSize) {
      Iterator<String> eldest = new ArrayList<>(entries.keySet()).iterator();
      if (!eldest.hasNext()) return;
      remove(eldest.next());
    }
  }

  private void checkNotClosed() {
    if (q) throw new IllegalStateException("cache is closed");
  }

  @Override public synchronized void close() throws IOException {
    if (!p || q) {
      q = true;
      return;
    }
    B();
    journalWriter.close();
    journalWriter = null;
    q = true;
  }

  /** Edits one entry. c is set once writing its value failed; a failed edit is not stored. */
  public static final class a_2 {
    final f_2 this$0;
    final String key;
    boolean c;

    a_2(f_2 cache, String key) {
      this.this$0 = cache;
      this.key = key;
    }

    public Sink newSink() throws IOException {
      return new e_2(this, Okio.sink(this$0.dirtyFile(key)));
    }

    public void commit() throws IOException {
      this$0.complete(this, true);
    }

    public void abort() throws IOException {
      this$0.complete(this, false);
    }
  }
}
